package mimeza.com.yanduoduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import mimeza.com.yanduoduo.myactivity.LoginActivity;
import okhttp3.Dispatcher;

/** Test helpers: the backend replacement, waiting for the app's requests, and looking at views. */
public final class TestApp {

    /**
     * Starts the backend replacement (call before any app class reads Url) and gives the test a fresh
     * EventBus, so that screens of earlier tests, which never unregister, get none of its events.
     */
    public static String server() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return server.BackendServer.start(0);
    }

    /** The backend replacement's store: while a test holds its lock, the app's requests get no reply. */
    public static Object backend() throws ReflectiveOperationException {
        Field store = Class.forName("server.BackendServer").getDeclaredField("store");
        store.setAccessible(true);
        return store.get(null);
    }

    /** Starts the screen that the activity last asked for, as Android would, and waits for its requests. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Logs in through the app's LoginActivity by phone and password; the login is kept in the prefs "saveuser". */
    public static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phoneNum)).setText(phone);
        ((EditText) login.findViewById(R.id.login_psw)).setText(password);
        login.findViewById(R.id.login_loginButton).performClick();
        settle();
    }

    /** Runs the main looper until no request is under way and nothing more is posted (at most 10 s). */
    public static void settle() {
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        long end = System.nanoTime() + 10_000_000_000L;
        int quiet = 0;
        while (quiet < 3 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = d.runningCallsCount() + d.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id and waits for what the tap starts. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** Types text into the EditText with this id. */
    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Measures and lays out a view tree at a phone's size, so lists create their rows. */
    public static <V extends View> V layout(V root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return root;
    }

    /** All the text that the visible views under root show, joined by newlines. */
    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Saves a picture of the laid-out view under target/screens/NAME.png (needs NATIVE graphics). */
    public static void picture(View root, String name) throws Exception {
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
