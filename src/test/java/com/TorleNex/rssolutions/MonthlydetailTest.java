/*
 * Runs the Monthlydetail screen under Robolectric against a local server process. Before all
 * tests, a CSV of attendance days is written and python3 serves it on a free port. Each test then
 * stores a login and that address in the default shared preferences and builds the activity.
 * Helpers click views and idle the main looper, then read titles, visibilities and the rows each
 * RecyclerView's adapter binds. Dates come from the current month, so the expected texts move with
 * the clock.
 */
package com.TorleNex.rssolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TorleNex.rssolutions.utils.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Opens Monthlydetail from the manifest against the attendance service's stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MonthlydetailTest {
    /**
     * Shared by all tests; started in startServer and destroyed in stopServer.
     */
    private static Process server;
    private static int port;
    private Application app;

    /** Days of this month and the last for the login "asha"; one of this month for "ravi". */
    @BeforeClass
    public static void startServer() throws Exception {
        // Asha has, this month, a present day (09:00 to 17:30), an absent day and a weekly-off
        // day, and, last month, a present day (08:00 to 12:15) and a leave day. Ravi's row must
        // not show up in asha's lists.
        File data = new File("target/attendance-test.csv");
        try (PrintWriter w = new PrintWriter(data)) {
            w.println("EmpCode,EmployeeName,login,date,status,intime,outtime");
            w.println("E101,Asha Verma,asha," + day(0, 1) + ",P,09:00,17:30");
            w.println("E101,Asha Verma,asha," + day(0, 2) + ",A,,");
            w.println("E101,Asha Verma,asha," + day(0, 3) + ",WO,,");
            w.println("E102,Ravi Nair,ravi," + day(0, 1) + ",P,10:00,19:00");
            w.println("E101,Asha Verma,asha," + day(-1, 1) + ",P,08:00,12:15");
            w.println("E101,Asha Verma,asha," + day(-1, 2) + ",L,,");
        }
        // Port 0 lets the OS pick a free port; the socket is closed at once so the server can bind
        // the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/attendance_server.py", "" + port, data.getPath())
                .redirectError(new File("target/attendance-server.log")).start();
        // Blocks until the server writes its first line to stdout or closes it, so no test
        // connects before then.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void setUp() {
        // Runs AsyncTask background work directly on the calling thread, so such work is done by
        // the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        login("asha", "127.0.0.1:" + port);
    }

    @Test
    public void opensOnThisMonthWithItsSummaryAndDays() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Monthlydetail.class.getName(), launch.getComponent().getClassName());
        Monthlydetail a = open();

        assertEquals("Detailed Attendance", text(a, R.id.tv_nav));
        // On opening, the title is the bare month; after previous or next it gains " (View
        // Detail)".
        assertEquals(month(0), text(a, R.id.monthdata));
        assertEquals(View.GONE, a.findViewById(R.id.nexticon).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.previousicon).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.nodata).getVisibility());
        // One P, one A, one WO and no L row for asha this month.
        assertRows(a, R.id.monthly_report, "E101|Asha Verma|Present: 1|Absent: 1|Weekly Off: 1|Leave: 0");
        // The expected 08:30 is 17:30 minus 09:00; A and WO days have no times, so their last
        // three texts are empty.
        assertRows(a, R.id.lv_report, day(0, 1) + "|P|09:00|17:30|08:30", day(0, 2) + "|A|||",
                day(0, 3) + "|WO|||");
    }

    @Test
    public void previousShowsTheMonthBefore() {
        Monthlydetail a = open();
        click(a, R.id.previousicon);

        assertEquals(month(-1) + " (View Detail)", text(a, R.id.monthdata));
        assertEquals(View.VISIBLE, a.findViewById(R.id.nexticon).getVisibility());
        // Last month holds one P and one L row, and 04:15 is 12:15 minus 08:00.
        assertRows(a, R.id.monthly_report, "E101|Asha Verma|Present: 1|Absent: 0|Weekly Off: 0|Leave: 1");
        assertRows(a, R.id.lv_report, day(-1, 1) + "|P|08:00|12:15|04:15", day(-1, 2) + "|L|||");
    }

    @Test
    public void nextStepsForwardAndHidesOnThisMonth() {
        Monthlydetail a = open();
        // Twelve steps back, then twelve forward. After each forward step the title is
        // month(-back), and next stays visible until back reaches 0, this month, where it is
        // hidden.
        for (int i = 0; i < 12; i++) click(a, R.id.previousicon);
        for (int back = 11; back >= 0; back--) {
            click(a, R.id.nexticon);
            assertEquals(month(-back) + " (View Detail)", text(a, R.id.monthdata));
            assertEquals(month(-back), back > 0 ? View.VISIBLE : View.GONE,
                    a.findViewById(R.id.nexticon).getVisibility());
        }
        assertRows(a, R.id.monthly_report, "E101|Asha Verma|Present: 1|Absent: 1|Weekly Off: 1|Leave: 0");
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.lv_report)).getAdapter().getItemCount());
    }

    @Test
    public void refreshStartsTheScreenAnew() {
        Monthlydetail a = open();
        click(a, R.id.refresh);

        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Monthlydetail.class.getName(), started.getComponent().getClassName());
        // assertEquals on the whole flag set means CLEAR_TOP must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void backFinishesTheScreen() {
        Monthlydetail a = open();
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void noRecordOrFailedCallShowsNodata() {
        login("nobody", "127.0.0.1:" + port);
        assertNodata(open());

        login("asha", "127.0.0.1:" + port);
        Monthlydetail a = open();
        // Port 1 normally has nothing listening, so the next call fails; changing the address
        // after opening only counts if the screen reads it again for the call the click starts.
        login("asha", "127.0.0.1:1");
        click(a, R.id.previousicon);
        assertNodata(a);
    }

    @Test
    public void offlineShowsToastAndCallsNothing() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Monthlydetail a = open();

        click(a, R.id.previousicon);
        assertEquals("No network connection. Please connect with internet", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion proves the second click raised a toast of its own.
        ShadowToast.reset();
        click(a, R.id.nexticon);
        assertEquals("No network connection. Please connect with internet", ShadowToast.getTextOfLatestToast());
        // Neither list ever got an adapter, whether from opening or from either click.
        assertNull(((RecyclerView) a.findViewById(R.id.monthly_report)).getAdapter());
        assertNull(((RecyclerView) a.findViewById(R.id.lv_report)).getAdapter());
    }

    private void login(String loginName, String ip) {
        // commit writes synchronously, so the values are in place before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Constants.PREF_USER_IP, ip)
                .putString(Constants.PREF_LOGIN_NAME, loginName).putString(Constants.PREF_USER_NAME, loginName)
                .commit();
    }

    private static Monthlydetail open() {
        // setup drives create, start and resume; idling then runs the messages queued on the main
        // looper.
        Monthlydetail a = Robolectric.buildActivity(Monthlydetail.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void click(Monthlydetail a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertNodata(Monthlydetail a) {
        assertEquals(View.VISIBLE, a.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.monthly_report).getVisibility());
    }

    private static String text(Monthlydetail a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each item of the list, bound as the list binds it, as its TextViews' texts joined by "|". */
    private static void assertRows(Monthlydetail a, int listId, String... rows) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(rows.length, adapter.getItemCount());
        for (int i = 0; i < rows.length; i++) {
            // A fresh holder per row, so text from an earlier row cannot linger in views a binding
            // leaves unset.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            ViewGroup item = (ViewGroup) holder.itemView;
            StringBuilder texts = new StringBuilder();
            // Assumes the item root is a ViewGroup whose direct children are all TextViews in
            // layout order; anything else fails the cast.
            for (int c = 0; c < item.getChildCount(); c++) {
                texts.append(c > 0 ? "|" : "").append(((TextView) item.getChildAt(c)).getText());
            }
            assertEquals(rows[i], texts.toString());
        }
    }

    /**
     * GregorianCalendar clamps the day, so one month back from a 31st lands on the last day of the
     * shorter month.
     */
    private static Calendar monthsFromNow(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return c;
    }

    private static String month(int months) {
        return new SimpleDateFormat("MMMM yyyy").format(monthsFromNow(months).getTime());
    }

    /**
     * The day is set after the month shift, so day(-1, 2) is the 2nd of last month, as dd/MM/yyyy.
     */
    private static String day(int months, int dayOfMonth) {
        Calendar c = monthsFromNow(months);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }
}
