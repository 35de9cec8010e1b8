/*
 * Checks how each adapter sizes, fills and recolours its cells by running it on Robolectric with
 * real Glide loads. Each test builds a list through recycler or listView, which both go through
 * show, so layout and binding have run before any cell is read. Image tests wait for Glide's
 * request in awaitLoad, then compare the centre pixel of what was loaded. Swatch tests instead
 * render the cell into a bitmap with drawn. The activity and screen width come from setUp, and
 * every expected size is derived from that width.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.Request;
import com.valnerix.photoframes.beautifulphotoframes.R;
import com.valnerix.photoframes.beautifulphotoframes.classes.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each adapter bound by a real RecyclerView or ListView laid out in an Activity, as a screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * The font tests compare typefaces with assertSame, so they expect the adapter and
     * createFromAsset to return the same instance for this path.
     */
    private static final String FONT = "fonts/DejaVuSansMono-Oblique.ttf";
    /**
     * The expected centre pixels of the two DRAWABLES entries, in the same order, once Glide has
     * loaded them.
     */
    private static final int PICKER_COLOR = 0xFFAD1457;
    private static final int LAUNCHER_COLOR = 0xFF455A64;
    private static final int[] DRAWABLES = {R.drawable.color_picker_icon, R.mipmap.ic_launcher};

    private Activity activity;
    /**
     * The screen width in pixels, from which every expected cell size is computed.
     */
    private int width;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it has a window that
        // setContentView can lay out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        width = activity.getResources().getDisplayMetrics().widthPixels;
    }

    private <T extends View> T show(T list) {
        activity.setContentView(list);
        // Idling the main looper runs the pending layout and binding; without it the list may have
        // no view holders yet.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    private RecyclerView recycler(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return show(list);
    }

    private ListView listView(ListAdapter adapter) {
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        return show(list);
    }

    private static View cell(RecyclerView list, int position, int id) {
        // This only works for positions that are laid out; an off-screen position has no holder,
        // and the call throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // Glide finishes off the main thread: idle the main looper until the view's request ends.
    private static Request awaitLoad(ImageView view) throws InterruptedException {
        // This relies on Glide keeping its request in the view's tag; a view tagged with anything
        // else would fail the cast.
        Request request = (Request) view.getTag();
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop ends when the request completes, fails or has run for 10 seconds, and callers
        // assert which of these happened.
        while (!request.isComplete() && !request.isFailed() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            // Glide posts its result to the main thread, so the looper must be idled for the
            // result to reach the view.
            shadowOf(getMainLooper()).idle();
        }
        return request;
    }

    // The centre pixel of the image that Glide loaded into the view.
    private static int loadedColor(ImageView view) throws InterruptedException {
        assertTrue(awaitLoad(view).isComplete());
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            // With a crossfade, the new image is layer 1 of the transition and the placeholder is
            // layer 0.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        return centre(((GlideBitmapDrawable) drawable.getCurrent()).getBitmap());
    }

    private static int centre(Bitmap bitmap) {
        // For the 40x30 files from imageFile this reads the pixel at (20, 15).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap drawn(View view) {
        // The view must already be laid out, since createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private String imageFile(String name, int color) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the single colour comes back exactly when Glide decodes the
            // file; the quality argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void albumsShowFilesInScreenSizedCellsAndTheLauncherIconForAMissingFile() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                imageFile("red.png", 0xFFFF0000), imageFile("blue.png", 0xFF0000FF), "/no/such/file.png"));
        RecyclerView list = recycler(new Albums_Adapter(activity, paths));
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) cell(list, i, R.id.img_frame);
            // For example, a 480x800 screen gives cells (int) (480 / 2.1) = 228 wide and 800 / 2.5
            // = 320 tall.
            assertEquals((int) (width / 2.1), image.getWidth());
            assertEquals((int) (height / 2.5), image.getHeight());
        }
        assertEquals(0xFFFF0000, loadedColor((ImageView) cell(list, 0, R.id.img_frame)));
        assertEquals(0xFF0000FF, loadedColor((ImageView) cell(list, 1, R.id.img_frame)));
        ImageView missing = (ImageView) cell(list, 2, R.id.img_frame);
        assertTrue(awaitLoad(missing).isFailed());
        // After the failure, the view is expected to hold the launcher icon.
        assertEquals(R.mipmap.ic_launcher, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    // The cells of a list of DRAWABLES: each of the given size, holding its drawable.
    private static void assertDrawableCells(RecyclerView list, int id, int cellWidth, int cellHeight) throws Exception {
        // These are in DRAWABLES order, so position 0 must show the picker colour and position 1
        // the launcher colour.
        int[] colors = {PICKER_COLOR, LAUNCHER_COLOR};
        for (int i = 0; i < 2; i++) {
            ImageView image = (ImageView) cell(list, i, id);
            assertEquals(cellWidth, image.getWidth());
            assertEquals(cellHeight, image.getHeight());
            assertEquals(colors[i], loadedColor(image));
        }
    }

    @Test
    public void customShowsDrawablesAsPortraitThumbnails() throws Exception {
        RecyclerView list = recycler(new Custom_Adapter(activity, DRAWABLES));
        // On a 480-pixel-wide screen each cell must be 120x240.
        assertDrawableCells(list, R.id.cus_img_view, width / 4, width / 2);
    }

    @Test
    public void customFallsBackToADownsampledBitmapWhenGlideRefusesTheContext() {
        // Glide refuses to start a load for a destroyed activity, so the adapter is expected to
        // decode and set the bitmap itself.
        Activity destroyed = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        RecyclerView list = recycler(new Custom_Adapter(destroyed, new int[]{R.drawable.color_picker_icon}));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) cell(list, 0, R.id.cus_img_view)).getDrawable()).getBitmap();
        // The fallback bitmap must be 12 pixels wide, and its centre must still match the picker
        // drawable.
        assertEquals(48 / 4, bitmap.getWidth());
        assertEquals(PICKER_COLOR, centre(bitmap));
    }

    @Test
    public void imageCellsAreSquaresOfASixthOfTheScreen() throws Exception {
        RecyclerView list = recycler(new Image_Adapter(activity, DRAWABLES));
        // On a 480-pixel-wide screen each cell must be an 80x80 square.
        assertDrawableCells(list, R.id.img, width / 6, width / 6);
    }

    @Test
    public void framesFlaggedForAdsAreCoveredByTheOverlay() throws Exception {
        // This replaces the shared static list, and the flags stay in place for anything that runs
        // later in the same process.
        Utils.checkStatus_ads = new ArrayList<>(Arrays.asList(true, false, true));
        int[] frames = {R.drawable.color_picker_icon, R.mipmap.ic_launcher, R.drawable.color_picker_icon};
        RecyclerView list = recycler(new FrameImageAdapter(activity, frames, width, 0));
        for (int i = 0; i < 3; i++) {
            ImageView image = (ImageView) cell(list, i, R.id.frame_image_view);
            View overlay = cell(list, i, R.id.whitespace_rel);
            assertEquals(Utils.checkStatus_ads.get(i) ? View.VISIBLE : View.GONE, overlay.getVisibility());
            assertEquals(width / 4, image.getWidth());
            assertEquals(width / 2, image.getHeight());
            if (Utils.checkStatus_ads.get(i)) {
                // A flagged frame's overlay must have the same bounds as its image, so it covers
                // the image exactly.
                assertEquals(Arrays.asList(image.getLeft(), image.getTop(), image.getRight(), image.getBottom()),
                        Arrays.asList(overlay.getLeft(), overlay.getTop(), overlay.getRight(), overlay.getBottom()));
            }
            // Only position 1 holds the launcher icon; positions 0 and 2 hold the picker drawable.
            assertEquals(i == 1 ? LAUNCHER_COLOR : PICKER_COLOR, loadedColor(image));
        }
    }

    @Test
    public void fontStyleRowsShowTheirAssetFont() {
        RecyclerView list = recycler(new Font_Style_Adapter(activity, new String[]{FONT, FONT}, width, 0));
        Typeface font = Typeface.createFromAsset(activity.getAssets(), FONT);
        for (int i = 0; i < 2; i++) {
            TextView row = (TextView) cell(list, i, R.id.fontstyle);
            // Both rows must use the same Typeface instance that the asset path yields.
            assertSame(font, row.getTypeface());
        }
    }

    @Test
    public void fontRowsShowTheirFontAndReuseARecycledRow() {
        FontAdapter adapter = new FontAdapter(activity, new ArrayList<>(Arrays.asList(FONT, FONT)));
        ListView list = listView(adapter);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), FONT);
        View row = list.getChildAt(0);
        assertSame(font, ((TextView) row.findViewById(R.id.img_grid_item)).getTypeface());
        // Passing the first row back as the recycled view must return that same view rather than a
        // newly inflated one.
        assertSame(row, adapter.getView(1, row, list));
    }

    @Test
    public void colorsShowThePickerFirstThenRoundSwatchesInTheirOwnColoursAlsoWhenRecycled() {
        String[] colors = new String[40];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = i % 2 == 0 ? "#FF0000" : "#00FF00";
        }
        // Position 0 is the picker entry; every other position alternates between red and green.
        colors[0] = "";
        RecyclerView list = recycler(new Colors_Adapter(activity, colors, width, 0));
        // The picker cell must carry the picker icon as its background.
        assertEquals(R.drawable.color_picker_icon, shadowOf(cell(list, 0, R.id.circleImg).getBackground()).getCreatedFromResId());
        // Scrolled down, the picker's row is bound again as a swatch.
        for (int i = 0; i < 40; i++) {
            // Forty scrolls of one cell height go far past row 0; on a 480-pixel screen that is 40
            // x 40 = 1600 pixels. Row 0's holder is therefore rebound to a swatch.
            list.scrollBy(0, width / 12);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View swatch = list.getChildAt(i);
            assertEquals(width / 12, swatch.getWidth());
            assertEquals(width / 12, swatch.getHeight());
            Bitmap bitmap = drawn(swatch);
            // Each visible swatch's centre must match the colour at its own position, so a rebound
            // row must not keep the picker background.
            assertEquals(Color.parseColor(colors[list.getChildAdapterPosition(swatch)]), centre(bitmap));
            // A transparent corner shows that the swatch is drawn as a circle, not as a filled
            // square.
            assertEquals(0, bitmap.getPixel(0, 0));
        }
    }

    @Test
    public void colorRowsDrawACircleInTheirColourWithoutItsAlpha() {
        // The first colour has alpha 0x80, yet its row must show fully opaque red at the centre.
        ListView list = listView(new ColorArrayAdapter(activity, new ArrayList<>(Arrays.asList(0x80FF0000, 0xFF00FF00))));
        int[] colors = {0xFFFF0000, 0xFF00FF00};
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = drawn(list.getChildAt(i).findViewById(R.id.circularTextView));
            assertEquals(colors[i], centre(bitmap));
            // The corner must stay transparent, which confirms the row draws a circle.
            assertEquals(0, bitmap.getPixel(0, 0));
        }
    }
}
