/*
 * Shows the details of one point of interest. The details arrive as one of four extras: dining,
 * hotel, scenic or cinema. Once views are bound, only the first non-null extra is used, checked in
 * that order. Its section is made visible and its text views are filled. If all four extras are
 * null, a toast says that there are no details.
 */
package com.fendetra.gobus.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.poisearch.Cinema;
import com.amap.api.services.poisearch.Dining;
import com.amap.api.services.poisearch.Hotel;
import com.amap.api.services.poisearch.Scenic;
import com.fendetra.gobus.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * Poi详情页面,展示poi的基本信息
 * 
 *
 */
@EActivity(R.layout.activity_poi_detail)
public class PoiDetailActivity extends BaseActivity {

   /**
    * The launcher sets one of these four extras, so normally only one is non-null.
    */
   @Extra Cinema mCinema;
   @Extra Scenic mScenic;
   @Extra Hotel mHotel;
   @Extra Dining mDinInfo;
   
    @ViewById
    LinearLayout line_din,line_hotel,line_scenic,line_cinema;
    @ViewById
    TextView tv_caixi,tv_tese, tv_junjia, tv_lower_price, tv_rating, tv_jianjie,
            tv_traffic, tv_scenic_price, tv_scenic_rating, tv_scenic_jianjie,tv_scenic_recommend,tv_scenic_season,
            tv_scenic_theme,tv_scenic_time,tv_cinema_rating,tv_cinema_time,tv_cinema_park,tv_cinema_jianjie;
    
    @StringRes
    String poi_detail_title_str;

    /**
     * Runs after the views are injected, so the layouts and text views used below are bound.
     */
    @AfterViews
    protected void afterViews () {
        initTopBarForLeft(poi_detail_title_str);
        // The else-if chain means that if several extras were set, only the first in the order
        // dining, hotel, scenic, cinema is shown.
        if (mDinInfo != null) {
            // Only the section for the chosen kind is made visible. The other three are left as
            // the layout defines them.
            line_din.setVisibility(View.VISIBLE);
            tv_caixi.setText(mDinInfo.getTag());
            tv_tese.setText(mDinInfo.getRecommend());
            tv_junjia.setText(mDinInfo.getCost());
            
        } else if(mHotel != null){
            line_hotel.setVisibility(View.VISIBLE);
            tv_lower_price.setText(mHotel.getLowestPrice());
            tv_rating.setText(mHotel.getRating());
            tv_jianjie.setText(mHotel.getIntro());
            tv_traffic.setText(mHotel.getTraffic());
        }else if(mScenic != null){
            line_scenic.setVisibility(View.VISIBLE);
            tv_scenic_price.setText(mScenic.getPrice());
            tv_scenic_rating.setText(mScenic.getRating());
            tv_scenic_jianjie.setText(mScenic.getIntro());
            tv_scenic_recommend.setText(mScenic.getRecommend());
            tv_scenic_theme.setText(mScenic.getTheme());
            tv_scenic_season.setText(mScenic.getSeason());
            tv_scenic_time.setText(mScenic.getOpentime());
        }else if(mCinema != null){
            line_cinema.setVisibility(View.VISIBLE);
            tv_cinema_rating.setText(mCinema.getRating());
            tv_cinema_time.setText(mCinema.getOpentime());
            tv_cinema_park.setText(mCinema.getParking());
            tv_cinema_jianjie.setText(mCinema.getIntro());
        }else{
            showToast("无详细信息");
        }
    }


    @Override
    protected void initData() {
        // Adds nothing to the base behaviour. All the display work is done in afterViews.
        super.initData();
    }
}
