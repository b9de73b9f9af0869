/*
 * Checks two kinds of call-screen views on a fresh activity per test: an AvatarView that decodes
 * the picture bytes placed in CallUiEngine.picture, scales them to its own 60 x 30 layout size,
 * hands the result to its listener and reuses it for another view of the same size and peer, and
 * views that exist only once a layout is inflated (the contact menu row and the circular progress
 * bar). Native graphics mode is used so PNG encoding, decoding and getPixel work on real pixels.
 */
package com.vc.gui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vc.SdkTestSupport;
import com.vc.gui.activities.CallUiEngine;
import com.vc.intent.EventPictureUpdated;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The call area's views: the avatar decoded from the engine's picture and its cache, and the
 * widgets that only layouts create.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallUiEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallUiViewsTest {
    /**
     * Replaced in setUp before every test, so each test's views attach to a new activity's
     * content.
     */
    private Activity activity;

    @Before
    public void setUp() {
        SdkTestSupport.startSdk("a");
        // CallUiEngine.picture is a static field, so its value from a previous test is cleared
        // here.
        CallUiEngine.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A solid 200 x 100 image has the same 2:1 shape as the 60 x 30 view, and because every pixel
     * is one colour, the centre pixel (30, 15) of any scaled copy has that colour. PNG is
     * lossless, so the quality argument of 100 has no effect on the pixels.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** An avatar of 60 x 30 px on the screen, reporting each avatar it shows. */
    private AvatarView avatar(List<Bitmap> updates) {
        FrameLayout root = new FrameLayout(activity);
        AvatarView view = new AvatarView(activity);
        root.addView(view, new FrameLayout.LayoutParams(60, 30));
        activity.setContentView(root);
        // Every bitmap the view shows is appended to updates, which the tests poll to learn when
        // decoding has finished.
        view.setAvatarViewListener(new WeakReference<AvatarView.AvatarViewListener>(updates::add));
        return view;
    }

    @Test
    public void avatarViewShowsTheEnginesPictureAndKeepsItInTheCache() {
        String peer = "avatar-peer@srv";
        CallUiEngine.picture = png(Color.RED);
        List<Bitmap> updates = new ArrayList<>();
        AvatarView first = avatar(updates);
        first.setPeerId(peer, true);
        // Decoding is not finished when setPeerId returns, so the test waits until exactly one
        // bitmap has been reported.
        SdkTestSupport.waitFor(() -> updates.size() == 1);
        Bitmap shown = first.getBitmap();
        assertSame(updates.get(0), shown);
        // The shown bitmap has the view's layout size, not the PNG's 200 x 100, so it was scaled
        // on the way.
        assertEquals(60, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(30, 15));

        // Another view of that size shows the cached bitmap without asking the engine.
        CallUiEngine.picture = null;
        AvatarView second = avatar(updates);
        second.setPeerId(peer);
        SdkTestSupport.idleMain();
        assertSame(shown, second.getBitmap());

        // A new picture of the peer replaces the shown one.
        CallUiEngine.picture = png(Color.BLUE);
        // The event names the peer both views show, so the view reloads from the engine; the wait
        // ends once its centre pixel has turned blue.
        EventBus.getDefault().post(new EventPictureUpdated(peer));
        SdkTestSupport.waitFor(() -> second.getBitmap() != null && second.getBitmap().getPixel(30, 15) == Color.BLUE);
    }

    @Test
    public void contactMenuAndProgressBarComeFromTheirLayouts() {
        // Inflated with no parent, so the row is only built, never attached to the activity.
        View row = LayoutInflater.from(activity).inflate(R.layout.tc_contact_ab, null);
        ContactMenu menu = row.findViewById(R.id.contactMenu);
        List<ContactMenu.ContactButton> clicked = new ArrayList<>();
        menu.setMenuListener(clicked::add);
        // The button tags are the enum names, so the clicked list's toString shows that the
        // listener got one ContactButton for each click, in click order.
        for (String tag : new String[] {"CALL", "CHAT", "PROFILE", "ADD"}) {
            menu.findViewWithTag(tag).performClick();
        }
        menu.setContactButtonVisibility(ContactMenu.ContactButton.ADD, false);
        // Hiding a button sets its view to GONE, so it also stops taking space, rather than to
        // INVISIBLE.
        assertEquals(View.GONE, menu.findViewWithTag("ADD").getVisibility());
        assertEquals("[CALL, CHAT, PROFILE, ADD]", clicked.toString());

        View screen = LayoutInflater.from(activity).inflate(R.layout.tc_activity_scheme_helper, null);
        MaterialCircleProgressBar bar = screen.findViewById(R.id.progressBar12);
        // The layout gives its widths in dp; converted with this display's density, both widths
        // equal six dp and the bar length equals eight times that, 48 dp.
        int sixDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, activity.getResources().getDisplayMetrics());
        assertEquals(0xFF2196F3, bar.getBarColor());
        assertEquals(Color.WHITE, bar.getRimColor());
        assertEquals(sixDp, bar.getRimWidth());
        assertEquals(sixDp, bar.getBarWidth());
        assertEquals(8 * sixDp, bar.getBarLength());
        assertEquals(4, bar.getSpinSpeed());
        assertEquals(10, bar.getDelayMillis());
        // setProgress ends the spinning that spin() started, so a set value replaces the endless
        // animation.
        bar.spin();
        assertTrue(bar.isSpinning());
        bar.setProgress(90);
        assertTrue(!bar.isSpinning());
    }
}
