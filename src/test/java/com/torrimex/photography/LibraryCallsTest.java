/*
 * Robolectric tests that call helpers directly instead of through screens. Polygon and star paths
 * are checked by sampling points along Path.approximate. The tree row factory is checked by
 * binding TreeNodes to inflated rows, and the distance, text bitmap, font and parcel helpers by
 * their results. A custom Paint shadow supplies the missing font metrics and is enabled through
 * @Config only for the test that needs it.
 */
package com.torrimex.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrimex.photography.adapters.FirstLevelNodeViewBinder;
import com.torrimex.photography.adapters.SecondLevelNodeViewBinder;
import com.torrimex.photography.fragments.NewProductFragment;
import com.torrimex.photography.models.PhotographyModel;
import com.torrimex.photography.utilities.FontAwesomeManager;
import com.torrimex.photography.utilities.MyNodeViewFactory;
import com.torrimex.photography.views.polyimges.shapes.PolygonShapeSpec;
import com.torrimex.photography.views.polyimges.shapes.RegularPolygonShape;
import com.torrimex.photography.views.polyimges.shapes.StarPolygonShape;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.BaseNodeViewBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

import java.util.ArrayList;
import java.util.Arrays;

/** Public calls of the first commit that no screen uses yet. Legacy graphics: Java only, so the same on Arm and x86. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LibraryCallsTest {

    /**
     * The Robolectric application, used to inflate rows and load assets.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The point at the given fraction of the path's length, from Path.approximate's (fraction, x, y) points. */
    private static void assertAt(Path path, float fraction, float x, float y) {
        // approximate returns triples of (fraction of length, x, y) and allows 0.05 pixel of
        // error.
        float[] p = path.approximate(0.05f);
        int i = 0;
        while (i + 5 < p.length && p[i + 3] < fraction) i += 3;
        // Interpolates linearly inside that segment. A step with equal fractions takes its start
        // point, which avoids a division by zero. Results may be 0.5 pixel off.
        float t = p[i + 3] == p[i] ? 0 : (fraction - p[i]) / (p[i + 3] - p[i]);
        assertEquals("x at " + fraction, x, p[i + 1] + t * (p[i + 4] - p[i + 1]), 0.5f);
        assertEquals("y at " + fraction, y, p[i + 2] + t * (p[i + 5] - p[i + 2]), 0.5f);
    }

    @Test
    public void regularPolygonPathGoesThroughTheRotatedVertices() {
        // Square around (100, 100) with radius 100, turned by 90 degrees: starts at (100, 200), then (0, 100).
        Path path = new RegularPolygonShape().getPolygonPath(new PolygonShapeSpec(100, 100, 200, 4, 90));
        // The four edges are equal, so each takes a quarter of the length. Fraction 0.125 is the
        // middle of the first edge, 0.25 the next vertex and 0.75 the fourth vertex, (200, 100).
        assertAt(path, 0f, 100, 200);
        assertAt(path, 0.125f, 50, 150);
        assertAt(path, 0.25f, 0, 100);
        assertAt(path, 0.75f, 200, 100);
    }

    @Test
    public void starPathsTurnAtTheInnerCircle() {
        // Four points at radius 100 from (100, 100), inner radius 50: the first edge runs from (200, 100) to (100, 200).
        PolygonShapeSpec spec = new PolygonShapeSpec(100, 100, 200, 4, 0);
        // The inner point at 45 degrees lies 50 / sqrt(2), about 35.36, from the centre along each
        // axis.
        float in = (float) (50 / Math.sqrt(2));
        Path star = new StarPolygonShape(0.5f, false).getPolygonPath(spec);
        assertAt(star, 0f, 200, 100);
        // Both halves of a point are equally long, so the inner point sits at one eighth of the
        // path.
        assertAt(star, 0.125f, 100 + in, 100 + in);
        assertAt(star, 0.25f, 100, 200);
        // Concave: a curve with the inner point as control; its middle lies halfway between the edge middle and that point.
        float mid = (150 + 100 + in) / 2;
        Path concave = new StarPolygonShape(0.5f, true).getPolygonPath(spec);
        assertAt(concave, 0f, 200, 100);
        // The curve is symmetric about y = x, so its half-length point is also its parameter
        // midpoint, which 0.125 reaches.
        assertAt(concave, 0.125f, mid, mid);
        assertAt(concave, 0.25f, 100, 200);
    }

    @Test
    public void nodeViewFactoryBindsTreeRowsByLevel() {
        MyNodeViewFactory factory = new MyNodeViewFactory();
        View first = LayoutInflater.from(context).inflate(R.layout.row, null);
        // Level 0 gives the first-level binder and level 1 the second; level 2 gives null below.
        BaseNodeViewBinder binder = factory.getNodeViewBinder(first, 0);
        assertTrue(binder instanceof FirstLevelNodeViewBinder);
        TreeNode parent = new TreeNode("Wedding");
        parent.setExpanded(true);
        binder.bindView(parent);
        assertEquals("Wedding", ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
        // An expanded parent shows its icon turned 90 degrees.
        assertEquals(90f, first.findViewById(R.id.img_icon).getRotation(), 0f);

        View second = LayoutInflater.from(context).inflate(R.layout.row, null);
        binder = factory.getNodeViewBinder(second, 1);
        assertTrue(binder instanceof SecondLevelNodeViewBinder);
        TreeNode child = new TreeNode("Candid");
        child.setLevel(1);
        parent.addChild(child);
        ImageView icon = second.findViewById(R.id.img_icon);
        // The icon is turned in advance, so the assertion proves that the second-level binder
        // resets it to 0.
        icon.setRotation(90);
        binder.bindView(child);
        assertEquals("Candid", ((TextView) second.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(0f, icon.getRotation(), 0f);
        assertNull(factory.getNodeViewBinder(second, 2));
    }

    @Test
    public void distanceIsHaversineInMilesRoundedToThreeDecimals() {
        // One degree along the equator: 6371 km * pi / 180 = 111.19493 km, over 1.6 = 69.49683 miles.
        assertEquals(69.497, AppUrls.calculateDistance(0, 0, 0, 1), 0);
    }

    /** Legacy graphics has no font metrics (ascent and descent are 0): these are the javadoc's example at size 40. */
    @Implements(Paint.class)
    public static class MetricsPaint extends ShadowPaint {
        @Implementation
        protected float ascent() {
            // Ascent is negative because it lies above the baseline. At size 40 that is −30, and
            // descent is 8.
            return -0.75f * getTextSize();
        }

        @Implementation
        protected float descent() {
            return 0.2f * getTextSize();
        }
    }

    @Test
    @Config(shadows = MetricsPaint.class)
    public void textAsBitmapIsSizedToTheText() {
        Bitmap bitmap = NewProductFragment.textAsBitmap("Rs 1,250", 40, Color.BLACK);
        // Legacy measureText is the character count.
        assertEquals(8, bitmap.getWidth());
        assertEquals(38, bitmap.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        try {
            // An empty string measures 0 wide, and creating a bitmap 0 pixels wide throws
            // IllegalArgumentException.
            NewProductFragment.textAsBitmap("", 40, Color.BLACK);
            fail("an empty text gives a zero-wide bitmap");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void fontAwesomeLoadsTheBundledAsset() {
        Typeface typeface = FontAwesomeManager.getTypeface(context, FontAwesomeManager.FONTAWESOME);
        // Robolectric's Typeface shadow records the asset path as the family name, so this checks
        // which file was loaded.
        assertEquals("fonts/fontawesome.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
        try {
            // An asset that does not exist must surface as a RuntimeException rather than a
            // default typeface.
            FontAwesomeManager.getTypeface(context, FontAwesomeManager.ROOT + "missing.ttf");
            fail("a font that is not bundled");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void photographyModelSurvivesAParcel() {
        PhotographyModel model = new PhotographyModel();
        model.vendor_id = "1"; model.u_ref_id = "2"; model.u_name = "Asha"; model.u_mobile = "9000000001";
        model.u_image = "a.jpg"; model.u_facebook_link = "fb"; model.u_youtube_link = "yt"; model.u_about = "about";
        model.u_ratings = "4.5"; model.state_name = "TN"; model.city_name = "Chennai"; model.profession_ids = "1,2";
        model.profession_names = "Photo,Video"; model.photosList = new ArrayList<>(Arrays.asList("p1.jpg", "p2.jpg"));
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to 0 before reading; without this, createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        PhotographyModel copy = PhotographyModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // All string fields are compared as one list, so a field written or read out of order
        // shows up as a shifted value.
        assertEquals(Arrays.asList("1", "2", "Asha", "9000000001", "a.jpg", "fb", "yt", "about", "4.5", "TN", "Chennai",
                "1,2", "Photo,Video"), Arrays.asList(copy.vendor_id, copy.u_ref_id, copy.u_name, copy.u_mobile, copy.u_image,
                copy.u_facebook_link, copy.u_youtube_link, copy.u_about, copy.u_ratings, copy.state_name, copy.city_name,
                copy.profession_ids, copy.profession_names));
        // The photo list is compared by its contents, order included.
        assertEquals(model.photosList, copy.photosList);
    }
}
