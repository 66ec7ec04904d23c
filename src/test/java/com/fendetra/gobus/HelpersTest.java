/*
 * Checks small helpers under Robolectric, so Android classes such as Environment and ListView work
 * on the JVM. It covers icon values derived from a type label, the type list adapter, file helpers
 * with and without external storage, request paging, network state and image loader setup.
 */
package com.fendetra.gobus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.fendetra.gobus.adapter.TypeAdapter;
import com.fendetra.gobus.model.DataBean;
import com.fendetra.gobus.model.InfoTypeBean;
import com.fendetra.gobus.model.LegendBean;
import com.fendetra.gobus.net.RestClient;
import com.fendetra.gobus.net.request.BaseRequest;
import com.fendetra.gobus.ui.BaseApplication;
import com.fendetra.gobus.util.FileUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void iconFollowsTheLabelAndOtherwiseKeepsTheLastValue() {
        DataBean data = new DataBean();
        data.setType("冰雹");
        // A known label sets the icon: "冰雹" gives 240.
        assertEquals(240f, data.getIcon(), 0f);
        data.setType("未知");
        data.setIcon(5f);
        // After an unknown label, the icon is whatever was set last, here 5.
        assertEquals(5f, data.getIcon(), 0f);
        LegendBean legend = new LegendBean("洪水");
        assertEquals(300f, legend.getIcon(), 0f);
        // Both types map the same label to the same icon, here "1"; the double braces make an
        // anonymous DataBean subclass so setType can be called inline.
        assertEquals(new LegendBean("1").getIcon(), new DataBean() {{ setType("1"); }}.getIcon(), 0f);
    }

    @Test
    public void typeAdapterShowsEachTypeAndTakesANewList() {
        TypeAdapter adapter = new TypeAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(new InfoTypeBean("火灾"), new InfoTypeBean("水灾")));
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // Row 1 is the second bean; the returned view is itself the TextView with id tv_type.
        TextView row = (TextView) adapter.getView(1, null, parent);
        assertEquals(R.id.tv_type, row.getId());
        assertEquals("水灾", row.getText().toString());
        // An empty replacement list gives a count of 0 through BaseListAdapter.
        adapter.setList(new ArrayList<InfoTypeBean>());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void fileUtilCreatesCopiesMeasuresAndDeletesOnlyWithStorage() throws Exception {
        // Two levels, a and b, below a fresh temp directory, neither of which exists yet.
        String dir = Files.createTempDirectory("gobus").toString() + "/a/b";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, creating the folder returns null.
        assertNull(FileUtil.createFolder(dir, FileUtil.NEW_MODE_NO_DEL));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = FileUtil.createFile(dir, "stops.txt", FileUtil.NEW_MODE_DEL);
        assertTrue(FileUtil.writeFile(file, "天安门".getBytes("UTF-8"), false));
        FileUtil.writeFile(file, "西".getBytes("UTF-8"), true);
        // 天安门 is 9 bytes in UTF-8, 3 per character, and the appended 西 adds 3, so 12 shows the
        // second write appended rather than replaced.
        assertEquals(12, FileUtil.getFileSize(file.getPath()));
        assertEquals(dir, FileUtil.getFilePath(file.getPath()));
        assertEquals("stops.txt", FileUtil.getFileName(file.getPath()));
        // Copies three zero bytes from a stream into a new file.
        assertTrue(FileUtil.copyFile(new ByteArrayInputStream(new byte[3]), dir + "/copy"));
        assertEquals(3, FileUtil.getFileSize(dir + "/copy"));

        FileUtil.createFolder(dir, FileUtil.NEW_MODE_DEL);
        // After NEW_MODE_DEL on the existing folder the earlier file is gone, so its size reads
        // -1.
        assertEquals(-1, FileUtil.getFileSize(file.getPath()));
        // Deleting the parent a removes a/b along with it.
        assertTrue(FileUtil.deleteFile(new File(dir).getParent()));
        assertFalse(new File(dir).exists());
    }

    @Test
    public void requestsCarryTheirPaging() {
        // Page 2 with 20 rows per page shows up as page=2 and rows=20 in the string form.
        String params = new BaseRequest(2, 20).toString();
        assertTrue(params.contains("page=2") && params.contains("rows=20"));
        // Under Robolectric's default network state the app should see the network as active.
        assertTrue(RestClient.networkActive(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void imageLoaderIsSetUpForTheApp() {
        BaseApplication.initImageLoader(RuntimeEnvironment.getApplication());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
