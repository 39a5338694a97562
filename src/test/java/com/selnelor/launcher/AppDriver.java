package com.selnelor.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.selnelor.net.RetrofitManager;
import com.selnelor.www.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the user's part in a Robolectric run: starts the stand-in server, launches an activity,
 * then follows the activities it starts and finishes (results included) as the system would, and
 * plays steps:
 * tap:ID, type:ID=TEXT, ime:ID (the keyboard's action key on a field), item:LIST_ID:POSITION (a list's item, or a
 * pager's page: swiped to, then tapped), text:VISIBLE_TEXT (taps the view showing it),
 * tab:N (bottom bar tab), back, wait:MS, pull:ID (pulls a refresh layout down to refresh), pick:N (answers a system picker with the Nth item of
 * {@link DeviceMedia} of the asked type).
 * {@link #show} prints the foreground activity, dialog, new toasts and the visible texts with
 * their view ids, and saves a screenshot under target/screens/.
 */
public class AppDriver {

    /**
     * The activity stack, bottom first: the last element is the foreground activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents started for a result, waiting for the started screen to finish. */
    private final List<Intent> requests = new ArrayList<>();
    /** Activities started (plain list) and not yet followed. */
    private final List<Intent> started = new ArrayList<>();
    private StubServer server;
    /** The last request for a result made outside the app (a system picker), and its caller. */
    private Intent outside;
    private Activity outsideCaller;
    /** Intents the app started that no screen of the app answers (a browser, another app). */
    private final List<Intent> left = new ArrayList<>();
    /**
     * The toast count at the last show, so show prints a toast only when a new one appeared.
     */
    private int toasts;
    /**
     * The number of the next screenshot file.
     */
    private int shot;
    /** How many requests to WeChat the app had sent when it was last answered. */
    private int weChatAnswered;

    /**
     * Starts the server and the activity (the manifest's launcher when the name is empty).
     */
    public static AppDriver start(String activity) throws Exception {
        AppDriver driver = new AppDriver();
        // Without the selnelor.port property, 0 is passed to StubServer.start.
        driver.server = StubServer.start(Integer.getInteger("selnelor.port", 0));
        // This is set before the launch, so requests made while the first screen starts already go
        // to this server.
        System.setProperty(RetrofitManager.BASE_URL_KEY, driver.server.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // A phone whose user allowed this app to install unknown apps.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        driver.launch(activity.isEmpty() ? launcherIntent(app) : new Intent().setClassName(app, activity));
        driver.settle(500);
        return driver;
    }

    public StubServer server() {
        return server;
    }

    /** Requests go to a port where nothing listens, or to the server again. */
    public void offline(boolean off) {
        // Nothing listens on port 1 of localhost, so connections there fail.
        System.setProperty(RetrofitManager.BASE_URL_KEY, off ? "http://localhost:1/" : server.getBaseUrl());
    }

    /** Posts a form (a=1&b=2), or JSON when it starts with "{", to the stand-in server; returns its answer. */
    public String post(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole answer one token. An empty answer returns "".
        // HttpURLConnection throws on an error status.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Logs in on the log-in screen shown, by phone and password. */
    public void logIn(String phone, String password) throws Exception {
        play("type:et_phone=" + phone);
        play("type:edit_password=" + password);
        play("tap:login_button");
    }

    /** The intents the app has sent outside itself so far (a link opened in a browser...), oldest first. */
    public List<Intent> outsideStarts() {
        return left;
    }

    public void stop() {
        while (!stack.isEmpty()) {
            // Pops from the top, so each activity is destroyed before the ones under it.
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * The foreground activity, or null once the app has closed.
     */
    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    private static Intent launcherIntent(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity; give -Dactivity=");
        }
        // The first launcher activity found is the one started.
        return main.setClassName(app, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        // Callers always pass an intent naming a component: startNext sends the others outside the
        // app.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        for (int i = 0; i < stack.size(); i++) {
            // A singleTask or singleTop activity already anywhere in the stack is reused. The
            // activities above it are destroyed and it gets the new intent.
            if (stack.get(i).get().getClass() == cls && singleTask(intent.getComponent())) {
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            // The old top is paused and stopped before the new one is created, started and resumed
            // by setup().
            top().pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static boolean singleTask(ComponentName name) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (Exception e) {
            // An activity the package manager does not know counts as a standard launch.
            return false;
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public void play(String step) throws Exception {
        // The argument is everything after the first colon. A step without a colon ("back") gets
        // "".
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            find(arg).performClick();
        } else if (step.startsWith("type:")) {
            // Splits at the first '=', so the typed text may itself contain '='.
            field(arg.substring(0, arg.indexOf('='))).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("ime:")) {
            // The keyboard acts on the focused field: its action key goes to the field's action listener; with
            // none, TextView hands Enter to the window, which Robolectric does not deliver: it goes to the field here.
            EditText field = field(arg);
            field.requestFocus();
            // Private TextView fields are read by reflection. A field with no editor or no input
            // type has no action listener.
            Object editor = declared(TextView.class, "mEditor").get(field);
            Object type = editor == null ? null : declared(editor.getClass(), "mInputContentType").get(editor);
            if (type != null && declared(type.getClass(), "onEditorActionListener").get(type) != null) {
                // Only the action bits of imeOptions are passed, as the keyboard's action key
                // would.
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            } else {
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            }
        } else if (step.startsWith("item:")) {
            String[] parts = arg.split(":");
            int position = Integer.parseInt(parts[1]);
            if (find(parts[0]) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) find(parts[0]);
                // Past the loaded items the user scrolls to the end, where the list loads its next page.
                for (int i = 0; i < 5 && position >= list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    settle(500);
                }
                list.scrollToPosition(position);
                settle(200);
                list.findViewHolderForAdapterPosition(position).itemView.performClick();
            } else if (find(parts[0]) instanceof ViewPager2) {
                ViewPager2 pager = (ViewPager2) find(parts[0]);
                pager.setCurrentItem(position);
                settle(1500);
                ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView.performClick();
            } else {
                // The ViewPager is looked for inside the view with that id, or is that view
                // itself.
                page((ViewPager) byClass(find(parts[0]), ViewPager.class), position).performClick();
            }
        } else if (step.startsWith("text:")) {
            View view = withText(root(), arg);
            if (view == null) {
                throw new IllegalArgumentException("no view shows " + arg);
            }
            // Climbs to the nearest clickable ancestor, but stops below an AdapterView, whose rows
            // are not clickable themselves.
            while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                view = (View) view.getParent();
            }
            if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                // A row of a list (ListView, GridView): the list reports the item click.
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("pull:")) {
            // A pull starts at the top of the list and is released past the trigger distance: the
            // spinner shows, then the layout tells its listener (at the end of the spinner's move,
            // a view animation end that Robolectric does not report, so it is told here).
            View list = byClass(find(arg), RecyclerView.class);
            if (list != null) {
                ((RecyclerView) list).scrollToPosition(0);
                settle(200);
            }
            SwipeRefreshLayout layout = (SwipeRefreshLayout) find(arg);
            // setRefreshing shows the spinner without calling the listener. The listener is read
            // by reflection and called directly.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) declared(SwipeRefreshLayout.class, "mListener").get(layout)).onRefresh();
        } else if (step.startsWith("tab:")) {
            tab(Integer.parseInt(arg));
        } else if (step.equals("back")) {
            Dialog dialog = dialog();
            // A popup is checked before a dialog. A popup that is not focusable lets the press go
            // on to the dialog or the activity.
            if (popup() != null && popup().isFocusable()) {
                // A focusable popup window takes the back press and closes.
                popup().dismiss();
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().get().onBackPressed();
            }
        } else if (step.startsWith("pick:")) {
            answer(new Intent().setData(DeviceMedia.item(outside.getType(), Integer.parseInt(arg))));
        } else if (step.startsWith("wechat:")) {
            weChat(arg.equals("ok"));
        } else if (step.startsWith("wait:")) {
            // idleFor moves the looper clock forward, so delayed tasks fall due. Unlike settle, no
            // real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step ends with 1.5 s of settling: 30 rounds of idle, follow and a 50 ms sleep.
        settle(1500);
    }

    /**
     * Answers the last request made outside the app (a system picker) with RESULT_OK and data, as
     * the user picking there would.
     */
    public void answer(Intent data) throws Exception {
        if (outside == null) {
            throw new IllegalStateException("no picker outside the app is open");
        }
        shadowOf(outsideCaller).receiveResult(outside, Activity.RESULT_OK, data);
        // Cleared so that a second answer without a new picker fails.
        outside = null;
        settle(300);
    }

    /**
     * Answers the app's last log-in request to WeChat as the WeChat app would: it opens the app's
     * WXEntryActivity with the user's grant (a fresh code for the device's WeChat account) or cancel.
     */
    private void weChat(boolean granted) throws Exception {
        // Counts the SDK's sendReq log lines. Comparing them with weChatAnswered answers each
        // request at most once. For example, two sends and one earlier answer give sent 2, and the
        // code is device-wechat.2.
        int sent = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq")) {
                sent++;
            }
        }
        if (sent <= weChatAnswered) {
            throw new IllegalStateException("the app has sent WeChat no request since its last answer");
        }
        weChatAnswered = sent;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = granted ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.code = granted ? "device-wechat." + sent : null;
        // After launch, WXEntryActivity is on top whether it was created or reused, so top() is
        // the one given the answer.
        launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName()));
        ((WXEntryActivity) top().get()).onResp(resp);
    }

    /**
     * Lets requests come back and posted work run, then follows the activities started or finished.
     */
    public void settle(long ms) throws Exception {
        // The real 50 ms sleeps let answers arrive from threads off the main looper. ms 0 still
        // makes one idle and follow pass, and 500 makes ten rounds.
        for (long waited = 0; waited < ms; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() throws ClassNotFoundException {
        // Loops because several activities can finish at once, for example a chain of results.
        while (!stack.isEmpty() && top().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity finished = done.get();
            // The windows of a finished screen go with it.
            if (popup() != null && owner(popup().getContentView().getContext()) == finished) {
                popup().dismiss();
            }
            if (dialog() != null && owner(dialog().getContext()) == finished) {
                dialog().dismiss();
            }
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                // The result reaches the caller before onRestart and onResume, as on a device.
                deliverResult(finished);
                // Back in front after being stopped: onRestart, then onStart and onResume.
                top().restart().resume();
            }
            // Activities the finished one started before finishing are still launched.
            startNext(finished);
        }
        if (stack.isEmpty()) {
            return;
        }
        startNext(top().get());
    }

    private void deliverResult(Activity finished) {
        Activity caller = top().get();
        // The first pending request for that class is taken and removed. A finish no request waits
        // for delivers nothing.
        Intent request = pendingRequest(finished.getClass().getName());
        if (request != null) {
            shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    private Intent pendingRequest(String target) {
        for (Intent intent : requests) {
            // Requests outside the app (the permission dialog) have no component.
            if (intent.getComponent() != null && target.equals(intent.getComponent().getClassName())) {
                requests.remove(intent);
                return intent;
            }
        }
        return null;
    }

    private void startNext(Activity from) throws ClassNotFoundException {
        Intent next;
        // Each launched activity becomes the source, so activities it starts in onCreate are
        // followed too.
        while ((next = nextStarted(from)) != null) {
            // No component, or another app's screen (WeChat's): outside the app.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(from.getPackageName())) {
                System.out.println("(outside the app: " + next + ")");
                left.add(next);
                continue;
            }
            launch(next);
            from = top().get();
        }
    }

    private Intent nextStarted(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        Intent plain;
        // Drains the application's plain list into started, keeping their order.
        while ((plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(plain);
        }
        if (forResult != null) {
            // Robolectric logs each start in both lists: drop its copy in the plain one.
            started.remove(forResult.intent);
            // A negative request code is a plain start. A start for a result with no component is
            // a system picker: only the latest is kept for answer.
            if (forResult.requestCode >= 0 && forResult.intent.getComponent() == null) {
                outside = forResult.intent;
                outsideCaller = from;
            } else if (forResult.requestCode >= 0) {
                requests.add(forResult.intent);
            }
            return forResult.intent;
        }
        // Plain starts are launched oldest first.
        return started.isEmpty() ? null : started.remove(0);
    }

    private void tab(int index) {
        // The bar is found by simple class name. The index counts the children of its tab row.
        View bar = byClassName(top().get().getWindow().getDecorView(), "EasyNavigationBar");
        ViewGroup row = row((ViewGroup) bar);
        row.getChildAt(index).performClick();
    }

    /** The tab row: the group in the bar whose children are the clickable tabs. */
    private static ViewGroup row(ViewGroup group) {
        int clickable = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isClickable()) {
                clickable++;
            }
        }
        // Four clickable children mark the tab row. Fewer means searching deeper.
        if (clickable >= 4) {
            return group;
        }
        // Last child first: the bar's fragment container (whose lists also hold clickable rows)
        // comes before its tab row.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ViewGroup found = row((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Swipes the pager to the page and returns the page on screen; tried again when the pager's own
     * auto-play moved on meanwhile.
     */
    private View page(ViewPager pager, int position) throws Exception {
        for (int i = 0; i < 5; i++) {
            // Jumps without smooth scrolling so that only this page's position is checked.
            pager.setCurrentItem(position, false);
            settle(100);
            for (int c = 0; c < pager.getChildCount() && pager.getCurrentItem() == position; c++) {
                // The page on screen is the child whose left edge equals the pager's scroll. If
                // auto-play changed the current item, the inner loop stops and the jump is tried
                // again.
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    return pager.getChildAt(c);
                }
            }
        }
        throw new IllegalStateException("page " + position + " does not stay on screen");
    }

    /** The latest toast's text, as a plain toast or in its own view (blankj ToastUtils shows it in a TextView). */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Falls back to the first TextView in a toast shown with its own view.
        if (text == null && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            View shown = byClass(ShadowToast.getLatestToast().getView(), TextView.class);
            text = shown == null ? null : ((TextView) shown).getText().toString();
        }
        return text;
    }

    private static View byClass(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View byClassName(View view, String simpleName) {
        if (view.getClass().getSimpleName().equals(simpleName)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byClassName(((ViewGroup) view).getChildAt(i), simpleName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The popup window showing over the screen, or null. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View root() {
        // The topmost window is chosen: a showing popup first, then a showing dialog, then the
        // activity.
        if (popup() != null) {
            return popup().getContentView();
        }
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().get().getWindow().getDecorView();
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The field with that id (or the one inside the view with that id); with no id, the focused field on top (a
     * dialog's), else its only one.
     */
    private EditText field(String idName) {
        // An empty id searches the topmost window.
        View on = idName.isEmpty() ? root() : find(idName);
        if (on instanceof EditText) {
            return (EditText) on;
        }
        View focused = on.findFocus();
        if (focused instanceof EditText) {
            return (EditText) focused;
        }
        List<EditText> fields = new ArrayList<>();
        fields(on, fields);
        // Fails both on no field and on several.
        if (fields.size() != 1) {
            throw new IllegalArgumentException(fields.size() + " fields on top: name one by its id");
        }
        return fields.get(0);
    }

    private static void fields(View view, List<EditText> found) {
        // Hidden fields, and everything inside hidden groups, are skipped.
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.selnelor");
        // The topmost window is searched first, then the activity's, so views behind a dialog can
        // still be found.
        View view = root().findViewById(id);
        if (view == null) {
            view = top().get().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on screen");
        }
        return view;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // && binds before ||. A TextView matches only its full text, not a part of it. A drawn
        // title matches by itself.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) || text.equals(drawn(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void show(String step) throws IOException {
        System.out.println();
        System.out.println("==== after: " + step);
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        Activity activity = top().get();
        System.out.println("activity: " + activity.getClass().getName());
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("toast: " + toast());
        }
        toasts = ShadowToast.shownToastCount();
        print(activity.getWindow().getDecorView(), "  ");
        if (dialog != null) {
            System.out.println(" dialog content:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (popup() != null) {
            System.out.println(" popup content:");
            print(popup().getContentView(), "  ");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Two-digit numbering. A dialog's picture shares the activity's number, as in 03.png and
        // 03-dialog.png.
        File png = new File(dir, String.format("%02d.png", shot++));
        save(activity.getWindow().getDecorView(), png);
        if (dialog != null) {
            save(dialog.getWindow().getDecorView(), new File(dir, String.format("%02d-dialog.png", shot - 1)));
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void save(View root, File file) throws IOException {
        // A view not laid out has no size, and no file is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint instead, marked "(hint)". Neither one prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText()
                    : text.getHint() == null ? "" : "(hint) " + text.getHint();
            if (shown.length() > 0) {
                System.out.println(indent + idName(view) + ": " + shown.toString().replace('\n', ' '));
            }
        }
        if (drawn(view) != null) {
            System.out.println(indent + idName(view) + ": " + drawn(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** The title a view draws itself instead of holding it in a TextView (MagicIndicator's ClipPagerTitleView). */
    private static String drawn(View view) {
        if (!(view instanceof ClipPagerTitleView)) {
            return null;
        }
        try {
            return (String) declared(ClipPagerTitleView.class, "text").get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field declared(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static String idName(View view) {
        // Both NO_ID and 0 count as no id.
        if (view.getId() == View.NO_ID || view.getId() == 0) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id that is no resource entry, such as one made at run time, prints in hex.
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
