/*
 * Runs one of the app's activities inside Robolectric as a single JUnit test, which main starts
 * through JUnitCore. The test sets up the simulated device, launches the first activity and then
 * alternates key presses with run(settle). run(settle) advances the main looper in 20 ms steps.
 * After each step it serves service requests, launches the activities asked for, removes finished
 * ones, moves window focus and hands out surfaces. The activity stack, the service map, the
 * focused window and the surface map are shared by all these steps, so each step sees what the
 * previous one left. At the end it writes the screenshot and copies the app's data back for the
 * next start.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README, "Start"): does the Android host's part for one activity of the app in
 * Robolectric. It creates the application and the named activity through its lifecycle, starts
 * the services the app asks for, hands the remote's keys to the window on top, follows the
 * activities the app starts and finishes, runs the main looper along with the clock, prints the
 * visible texts, writes a PNG of the screen and can stay up for some seconds.
 *
 * Properties: activity (name, default MainActivity), extra.NAME=value (true/false give a boolean
 * extra), keys (KeyEvent names, comma-separated), settle (ms the looper runs after the start and
 * after each key, default 1500), stay (seconds), png (default target/start.png), data (the
 * folder that keeps the app's data between starts, default target/device-data), volume (a folder
 * mounted as a USB storage volume), media (seconds each media source plays, default 10).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch-dpad")
public class Start {
    /**
     * Activities and services that resolve to another package are only logged and never created.
     */
    private static final String PACKAGE = "com.zalvenor.adplay";
    /**
     * Both the looper's clock advance per step and the real sleep after it, so the app's clock
     * roughly follows the wall clock. A settle of 1500 ms gives at most about 75 steps, and fewer
     * when the work in a step takes time.
     */
    private static final long STEP_MS = 20;

    /**
     * Properties given with -D reach run() through the System properties, since the test method
     * takes no arguments.
     */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // A graphics mode set on the command line wins. The platform check only fills it in when
        // it is absent, and it must be set before the runner starts.
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", nativeGraphics() ? "NATIVE" : "LEGACY");
        }
        Result result = new JUnitCore().run(Start.class);
        // Failures are printed as full traces, because JUnitCore on its own only returns them.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only when the test passed. System.exit also ends threads the app left
        // running, which would otherwise keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's native graphics ship for Linux x86-64 and macOS only. */
    private static boolean nativeGraphics() {
        // The OS name is lowercased so "Mac OS X" and "Linux" match. The architecture is compared
        // exactly, accepting both spellings of x86-64, so ARM Linux falls back to LEGACY.
        String os = System.getProperty("os.name").toLowerCase();
        String arch = System.getProperty("os.arch");
        return os.contains("mac") || (os.contains("linux") && (arch.equals("amd64") || arch.equals("x86_64")));
    }

    /** One activity on the stack, with the request it was started for. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * -1 for the first launch and for plain startActivity requests; reapFinished delivers a
         * result only when this is at least 0.
         */
        final int requestCode;
        /**
         * Set only when the activity survived onCreate and was resumed and made visible.
         */
        boolean shown;
        /**
         * Set when another activity covered this one, so it must be restarted rather than only
         * resumed when it comes back on top.
         */
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Index 0 is the first activity and the last entry is the top. launch appends and reapFinished
     * removes.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Keyed by component, so a second start of the same service reuses its controller. The
     * insertion order fixes the order in which self-stopped services are checked.
     */
    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private Application app;
    /**
     * Shared by all services, so start ids are 1, 2, 3 and so on across every onStartCommand in
     * the run.
     */
    private int startId;
    /**
     * Number of toasts already reported; printTexts prints only the latest one when this grows, so
     * two toasts within one settle give one line.
     */
    private int toastsShown;
    /**
     * Window root that was last told it has window focus; moveWindowFocus compares against it to
     * send focus changes only when the window changes.
     */
    private View focused;
    /**
     * Set by the recursive printTexts when it prints a focused text, so the caller knows whether
     * to add the fallback focus line.
     */
    private boolean markedFocus;
    /** The SurfaceViews that have their surface, with the holder that hands it out. */
    private final Map<SurfaceView, SurfaceHolder> surfaces = new LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Not in touch mode, so views take focus as they do with a D-pad remote, matching the
        // notouch-dpad qualifiers.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Frames come as the clock moves, at the display's pace, not at once with the clock pushed on.
        ShadowChoreographer.setPaused(true);
        // A device's runtime fills its JNI class table at boot. Robolectric's native graphics fill it
        // on first use; on an image loader's thread that failed and aborted about one start in two.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        long settle = Long.getLong("settle", 1500);
        Path device = Paths.get(System.getProperty("data", "target/device-data"));
        // Restores the state the app left at the previous start before anything of the app runs.
        // On the first start the folder is missing and copyTree does nothing.
        copyTree(device, app.getDataDir().toPath());
        String volume = System.getProperty("volume");
        if (volume != null) {
            // The volume is mounted and removable, so the app can find the folder as a USB drive
            // among the storage volumes.
            shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                    new StorageVolumeBuilder("public:8,1", new File(volume).getAbsoluteFile(), "USB",
                            UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                            .setIsRemovable(true).build());
        }
        // The device's media player plays every source it is given for the same time.
        int mediaMs = Integer.getInteger("media", 10) * 1000;
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The data source's field is read by reflection only for the log line.
            System.out.println("== media " + ReflectionHelpers.getField(source, "dataSource") + " plays "
                    + mediaMs / 1000 + " s");
            // Duration in ms, then a preparation delay of 100 ms before the player reports it is
            // prepared.
            return new ShadowMediaPlayer.MediaInfo(mediaMs, 100);
        });
        // The device's camera, and the permissions the app asks for, granted as the user grants them.
        shadowOf(app.getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Grants every permission the manifest requests, so runtime checks pass without any
        // dialog.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(PACKAGE, PackageManager.GET_PERMISSIONS).requestedPermissions);

        String name = System.getProperty("activity", "MainActivity");
        // A name without a dot is taken in the app's package, so "MainActivity" becomes
        // com.zalvenor.adplay.MainActivity. Any name with a dot is used as a full class name.
        Intent intent = launchIntent(name.contains(".") ? name : PACKAGE + "." + name);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                String value = System.getProperty(key);
                // Only the exact lowercase words become booleans; "True" or "1" stays a string.
                // substring(6) removes "extra.", so -Dextra.mode=x puts key "mode".
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key.substring(6), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key.substring(6), value);
                }
            }
        }
        System.out.println("== start " + intent.getComponent().getClassName() + " " + extras(intent));
        // Serves services the application asked for in its onCreate before the first activity is
        // created.
        serveStartedServices();
        launch(intent, -1);
        run(settle);
        printTexts();

        String keys = System.getProperty("keys", "");
        // Empty parts are skipped, so an empty property or "UP,,DOWN" works. Keys stop once every
        // activity has finished.
        for (String key : keys.split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            if (stack.isEmpty()) {
                System.out.println("== key " + key.trim() + ": no activity is left");
                break;
            }
            press(key.trim());
            run(settle);
            printTexts();
        }

        // Taken before the stay, so the PNG shows the state right after the last key.
        screenshot(new File(System.getProperty("png", "target/start.png")));
        long stay = Long.getLong("stay", 0);
        if (stay > 0) {
            System.out.println("== staying up " + stay + " s");
            run(stay * 1000);
            printTexts();
        }
        // Reached only when everything above succeeded, so a failed start leaves the data folder
        // as it was. Files the app deleted are not deleted there.
        copyTree(app.getDataDir().toPath(), device);
    }

    /** The app's data folder outlives a start, as on a device: it is kept in the data folder. */
    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // For the root itself relativize gives an empty path, which resolves to the target
                // folder, so the root is created first. Walking is parent before child, so
                // directories exist before their files are copied.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** The launcher's intent for the app's launcher activity, else an explicit one. */
    private Intent launchIntent(String className) {
        // The intent a TV launcher sends, so a launcher activity sees the same action, category
        // and flags as on a device.
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(PACKAGE);
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        if (info != null && info.activityInfo.name.equals(className)) {
            return launcher.setClassName(PACKAGE, className)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // Any other activity gets a plain explicit intent without action or category.
        return new Intent().setClassName(PACKAGE, className);
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Creates the intent's activity on top of the stack; the one below pauses, then stops. */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        // Resolution goes through the manifest. An intent for another package, such as a browser,
        // is logged and dropped, and the requesting activity stays on top without any result.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !PACKAGE.equals(info.activityInfo.packageName)) {
            System.out.println("== no activity on this device takes " + intent);
            return;
        }
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Entry below = top();
        if (below != null) {
            // The one below pauses before the new one is created, the same order Android uses.
            below.controller.pause();
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), intent, requestCode);
        stack.add(entry);
        if (below != null) {
            System.out.println("== " + name(below) + " starts " + type.getName() + " " + extras(intent));
        }
        entry.controller.create();
        // An activity that calls finish in onCreate is never started. shown stays false and the
        // one below stays paused until reapFinished removes it and resumes the one below.
        if (!entry.activity().isFinishing()) {
            // visible() attaches the decor view to the window manager, which is what windows()
            // looks for.
            entry.controller.start().postCreate(null).resume().visible()
                    .topActivityResumed(true);
            entry.shown = true;
            if (below != null) {
                // The covered activity stops only after the new one is visible, as on a device.
                below.controller.topActivityResumed(false).stop();
                below.stopped = true;
            }
        }
    }

    /** Takes down the activities that finished; the one that comes on top gets the result. */
    private void reapFinished() {
        // Walks from the top down so removing index i does not shift the entries still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing()) {
                continue;
            }
            // Computed before the removal, which changes the size.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            System.out.println("== " + name(entry) + " finished");
            Entry next = top();
            // Only a shown top entry was resumed; an entry below the top is already paused or
            // stopped.
            if (wasTop && entry.shown) {
                entry.controller.pause();
            }
            if (wasTop && next != null) {
                // A result reaches the new top only for startActivityForResult requests, and
                // before it resumes, so onActivityResult runs ahead of onResume.
                if (entry.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(entry.activity());
                    shadowOf(next.activity()).receiveResult(entry.intent,
                            finished.getResultCode(), finished.getResultIntent());
                }
                // An activity that was only paused, because the one above finished in onCreate, is
                // resumed without a restart.
                if (next.stopped) {
                    next.controller.restart();
                    next.stopped = false;
                }
                next.controller.resume().topActivityResumed(true);
            }
            // An entry below the top that was covered is already stopped. An entry never shown
            // goes straight from created to destroyed.
            if (entry.shown && !entry.stopped) {
                entry.controller.stop();
            }
            entry.controller.destroy();
        }
    }

    /** Launches the activities the app asked for, in the order it asked. */
    private void launchStarted() throws ClassNotFoundException {
        ShadowApplication shadow = shadowOf(app);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        // Requests come back newest first; adding each one at index 0 restores the order in which
        // the app made them.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        // Empties the shadow's record of started activities, so a request read here is not
        // launched again at the next step.
        shadow.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult request : started) {
            launch(request.intent, request.requestCode);
        }
    }

    /** Creates and starts the services the app asked to start; stops those it asked to stop. */
    @SuppressWarnings("unchecked")
    private void serveStartedServices() throws ClassNotFoundException {
        ShadowApplication shadow = shadowOf(app);
        Intent intent;
        // Each start request is consumed once. A second start of a running service calls
        // onStartCommand again with the next id; two starts give ids 1 and 2.
        while ((intent = shadow.getNextStartedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null || !PACKAGE.equals(info.serviceInfo.packageName)) {
                System.out.println("== no service on this device takes " + intent);
                continue;
            }
            ComponentName name = new ComponentName(PACKAGE, info.serviceInfo.name);
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                Class<? extends Service> type =
                        (Class<? extends Service>) Class.forName(info.serviceInfo.name);
                // onCreate runs once per component, before its first onStartCommand.
                controller = Robolectric.buildService(type, intent).create();
                services.put(name, controller);
                System.out.println("== service " + name.getClassName() + " created");
            }
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        // A stop request without a component gives a null name, which stopService ignores.
        while ((intent = shadow.getNextStoppedService()) != null) {
            stopService(intent.getComponent());
        }
        // Copies the keys because stopService removes entries while this loop iterates.
        for (ComponentName name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
        }
    }

    private void stopService(ComponentName name) {
        // A name never started, or already stopped, finds no controller and is ignored.
        ServiceController<? extends Service> controller = name == null ? null : services.remove(name);
        if (controller != null) {
            controller.destroy();
            System.out.println("== service " + name.getClassName() + " stopped");
        }
    }

    /** Runs the main looper for the given real time, its clock keeping pace. */
    private void run(long millis) throws Exception {
        // The deadline is wall-clock time. The do-while runs at least one step even when millis is
        // 0.
        long end = System.currentTimeMillis() + millis;
        do {
            // With the choreographer paused, frames come only as this advance moves the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            serveStartedServices();
            // Launching before reaping lets an activity that starts another and finishes in the
            // same step hand over cleanly. B goes on top and stops A, then A is destroyed as a
            // non-top entry without resuming anyone.
            launchStarted();
            reapFinished();
            moveWindowFocus();
            giveSurfaces();
            // The real sleep keeps the looper clock near wall time and gives the app's background
            // threads time to run.
            Thread.sleep(STEP_MS);
        } while (System.currentTimeMillis() < end);
        // Runs whatever is due at the current time without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top activity's windows, bottom first: its own, then its dialogs and pop-ups. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Entry top = top();
        if (top == null) {
            return windows;
        }
        View decor = top.activity().getWindow().getDecorView();
        // Dialogs carry the activity's token in their layout params, while pop-ups carry the decor
        // view's window token. The loop accepts both and compares them by identity.
        IBinder token = params(decor).token;
        // Roots come in the order they were added, which callers take as bottom to top.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE
                    && (params(root).token == token || params(root).token == decor.getWindowToken())) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /** The window that has the input focus: the uppermost focusable one. */
    private View focusWindow() {
        View focus = null;
        for (View root : windows()) {
            // A later match overwrites an earlier one, so the last focusable window wins. The
            // result is null when there is none.
            if ((params(root).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                focus = root;
            }
        }
        return focus;
    }

    /** Gives the window focus to the uppermost focusable window, as the window manager does. */
    private void moveWindowFocus() {
        View focus = focusWindow();
        // Focus callbacks fire only when the window actually changes.
        if (focus == focused) {
            return;
        }
        // A window already removed, such as a dismissed dialog, is not told that it lost focus.
        if (focused != null && focused.isAttachedToWindow()) {
            focused.getViewRootImpl().windowFocusChanged(false);
        }
        focused = focus;
        if (focus != null) {
            focus.getViewRootImpl().windowFocusChanged(true);
        }
        // Lets the focus callbacks and whatever they post run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the shown SurfaceViews and TextureViews of the top activity their surfaces once they
     * are laid out, and takes a SurfaceView's back when it is no longer shown, as the device does.
     */
    private void giveSurfaces() {
        List<View> shown = new ArrayList<>();
        for (View root : windows()) {
            collectShown(root, shown);
        }
        for (View view : shown) {
            // Each SurfaceView gets a surface once, the first time it is laid out with a size. The
            // frame keeps that first size, so a later resize sends no second surfaceChanged.
            if (view instanceof SurfaceView && !surfaces.containsKey(view)) {
                Surface surface = new Surface(new SurfaceTexture(false));
                Rect frame = new Rect(0, 0, view.getWidth(), view.getHeight());
                // The holder hands out this surface and frame, while the callbacks are taken from
                // the shadow's holder, where the app registered them.
                SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
                    @Override
                    public Surface getSurface() {
                        return surface;
                    }

                    @Override
                    public Rect getSurfaceFrame() {
                        return frame;
                    }
                };
                surfaces.put((SurfaceView) view, holder);
                // Iterates over a copy, so a callback that removes itself does not disturb the
                // loop.
                for (SurfaceHolder.Callback callback : callbacks((SurfaceView) view)) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.OPAQUE, frame.width(), frame.height());
                }
            } else if (view instanceof TextureView && !((TextureView) view).isAvailable()) {
                TextureView texture = (TextureView) view;
                SurfaceTexture surface = new SurfaceTexture(false);
                texture.setSurfaceTexture(surface);
                if (texture.getSurfaceTextureListener() != null) {
                    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface,
                            view.getWidth(), view.getHeight());
                }
            }
        }
        // Copies the keys because entries are removed inside the loop. A SurfaceView that is
        // hidden, detached or on a window of a covered activity gets surfaceDestroyed at the next
        // step, and a new surface if it shows again.
        for (SurfaceView view : new ArrayList<>(surfaces.keySet())) {
            if (!shown.contains(view)) {
                SurfaceHolder holder = surfaces.remove(view);
                for (SurfaceHolder.Callback callback : callbacks(view)) {
                    callback.surfaceDestroyed(holder);
                }
                // Released only after the callbacks, which may still use the surface.
                holder.getSurface().release();
            }
        }
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView view) {
        return new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks());
    }

    /** The laid-out SurfaceViews and TextureViews that show under view. */
    private static void collectShown(View view, List<View> shown) {
        // A hidden or detached view excludes its whole subtree.
        if (view.getVisibility() != View.VISIBLE || !view.isAttachedToWindow()) {
            return;
        }
        // Zero-size views wait until layout gives them a size.
        if ((view instanceof SurfaceView || view instanceof TextureView)
                && view.getWidth() > 0 && view.getHeight() > 0) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectShown(group.getChildAt(i), shown);
            }
        }
    }

    /** Hands one key press, down and up, to the focused window on top, as the input system does. */
    private void press(String name) {
        // Accepts "DPAD_CENTER" as well as "KEYCODE_DPAD_CENTER". An unknown name throws, which
        // fails the test so main exits with 1.
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("no key named " + name);
        }
        // Moves focus first so the key reaches a dialog that opened since the last step.
        moveWindowFocus();
        // Taken once, so down and up go to the same window even when the down event changes focus.
        View target = focused;
        System.out.println("== key " + name + " -> " + name(top()));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Both events share the down time; the event time is read again for the up. The source
            // flags make the event look like it came from a remote's D-pad.
            KeyEvent event = new KeyEvent(now, SystemClock.uptimeMillis(), action, code, 0, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_FROM_SYSTEM,
                    InputDevice.SOURCE_KEYBOARD | InputDevice.SOURCE_DPAD);
            target.getViewRootImpl().dispatchInputEvent(event);
            // Work posted by the down event runs before the up is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the texts that show on the top activity's windows; '*' marks the focused ones. */
    private void printTexts() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        if (toasts.size() > toastsShown) {
            toastsShown = toasts.size();
            // Prints the latest toast's text only, however many toasts arrived since the last
            // print.
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (stack.isEmpty()) {
            System.out.println("   (no activity)");
            return;
        }
        System.out.println("-- " + name(top()));
        // Same rule as key delivery, so '*' marks the texts that would receive the next key.
        View focus = focusWindow();
        markedFocus = false;
        for (View root : windows()) {
            printTexts(root, root == focus, false);
        }
        View focusedView = focus == null ? null : focus.findFocus();
        // When the focused view shows no text, such as an image card, its class and id are printed
        // instead.
        if (!markedFocus && focusedView != null) {
            String id = focusedView.getId() == View.NO_ID ? ""
                    : " " + app.getResources().getResourceEntryName(focusedView.getId());
            System.out.println(" * (focus on " + focusedView.getClass().getSimpleName() + id + ")");
        }
    }

    private void printTexts(View view, boolean focusWindow, boolean focused) {
        // Skips invisible, fully transparent or clipped-away views together with their children.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0
                || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Once true it stays true for the children, so every text inside a focused container gets
        // a '*'.
        focused |= focusWindow && view.isFocused();
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Whitespace-only texts are skipped. Newlines become spaces so each text prints on one
            // line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println((focused ? " * " : "   ") + text.toString().replace('\n', ' '));
                markedFocus |= focused;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), focusWindow, focused);
            }
        }
    }

    /** The top activity's windows drawn as the screen shows them, written as a PNG. */
    private void screenshot(File file) throws Exception {
        // LEGACY graphics do not draw real pixels, so no PNG is written.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("== no PNG: Robolectric's native graphics do not run on this machine");
            return;
        }
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // The display size; w960dp-h540dp at xhdpi, twice the base density, gives about 1920x1080.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            WindowManager.LayoutParams params = params(root);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Darkens everything drawn so far, as the window manager dims behind a dialog. A
                // dimAmount of 0.6 gives alpha 153.
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            // Places the window by its gravity and x/y offsets. An 800x400 dialog centered on
            // 1920x1080 lands at left 560, top 340; a full-screen decor lands at 0,0.
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, frame);
            // Save and restore keep one window's translation from adding to the next.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile gives a bare name like "x.png" a parent folder to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static String name(Entry entry) {
        // The null case covers an empty stack, both in the key log line and after the last
        // activity finishes.
        return entry == null ? "(none)" : entry.activity().getClass().getSimpleName();
    }

    private static String extras(Intent intent) {
        // A Bundle printing as "Bundle[{mode=x}]" becomes "extras [{mode=x}]". An intent without
        // extras prints nothing.
        return intent.getExtras() == null ? "" : intent.getExtras().toString().replace("Bundle", "extras ");
    }
}
