/*
 * Shows the logged-in user's attendance for one month in two views: a horizontal summary strip and
 * a vertical day-by-day list. onCreate sets up the views, starts at the current month and launches
 * two AsyncTasks. Each task posts the login name, user name and a dd/MM/yyyy date to a SOAP
 * service at the stored server address. Each background step returns the response as an XML
 * string, and its onPostExecute parses that string into ReportPojo rows and installs a fresh
 * adapter. The previous and next arrows move one shared Calendar a month at a time and relaunch
 * both tasks for the new date.
 */
package com.TorleNex.rssolutions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TorleNex.rssolutions.adapter.MonthlyRecycleAdapter;
import com.TorleNex.rssolutions.data.ReportPojo;
import com.TorleNex.rssolutions.utils.CommonMethod;
import com.TorleNex.rssolutions.utils.Constants;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Monthlydetail extends Activity {
    private Context mContext;
    /**
     * URL is built once in getId for the detail call. URLL is rebuilt inside the summary task on
     * every run, so it picks up the server address stored in preferences at that moment.
     */
    public String URL, URLL;
    private String SOAP_ACTION, USER_LOGIN_METHOD_NAME;
    /**
     * mArrayList backs the vertical detail list and marraylistnew backs the horizontal summary
     * strip. Each is cleared at the start of its own task's onPostExecute and then refilled from
     * the parsed XML.
     */
    private ArrayList<ReportPojo> mArrayList,marraylistnew;
    private RecyclerView lvReport;
    private TextView tvHeader;
    private MonthlyRecycleAdapter mlAdapterr;
    private MonthlyRecycleAdapterDetail mlAdapter;
    private String NAMESPACE = "http://tempuri.org/";
    /**
     * SOAP action and method name for the summary call. The detail call's counterparts,
     * SOAP_ACTION and USER_LOGIN_METHOD_NAME, are assigned in getId.
     */
    public String SOAP_ACTIONN = "http://tempuri.org/MonthlyAttendance";
    public String USER_LOGIN_METHOD_NAMEE = "MonthlyAttendance";
    NodeList nodes;
    /**
     * Written by the doInBackground of both tasks. Each task resets it to null first, so a call
     * that throws hands null to onPostExecute.
     */
    private String results;
    LinearLayout previouicon,nexticon;
    /**
     * pDialogg belongs to the summary task and pDialog to the detail task. Each run creates a new
     * dialog into its field and dismisses it in onPostExecute.
     */
    private ProgressDialog pDialog,pDialogg;
    private MonthlyAttendanceAsync mMonthlyAttendanceAsync;
    RecyclerView monthlyreport;
    ImageView refresh;
    TextView monthdata,nodata;
    /**
     * calendardata holds the date string sent as Date1. Both task constructors assign it, and
     * every launch passes the same string to both tasks, so both requests carry the same date.
     */
    String calendardata,formattedDate,formattedDatee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and no-title are set before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature to run before setContentView; calling it
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.monthlydetail);
        mContext = this;
        monthlyreport=findViewById(R.id.monthly_report);
        monthlyreport.setHasFixedSize(true);
        // The summary strip scrolls horizontally, while getId gives lvReport a default vertical
        // layout manager.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        monthlyreport.setLayoutManager(mLayoutManager);
        monthlyreport.setNestedScrollingEnabled(true);
        // Must run before the tasks are started below, because it creates mArrayList and sets URL
        // and SOAP_ACTION for the detail task.
        getId();
        marraylistnew = new ArrayList<ReportPojo>();
        previouicon=findViewById(R.id.previousicon);
        monthdata = findViewById(R.id.monthdata);
        refresh = findViewById(R.id.refresh);
        nodata = findViewById(R.id.nodata);
        nexticon=findViewById(R.id.nexticon);
        // One Calendar is captured by both arrow listeners and moved in place, so each press adds
        // to the previous ones instead of starting again from today.
        final Calendar c = Calendar.getInstance();
        // The "MMMM yyyy" label is shown in monthdata and is also the string the next arrow
        // compares to detect a return to the current month.
        SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
        formattedDate = df.format(c.getTime());

        SimpleDateFormat dff = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat year = new SimpleDateFormat("yyyy");

            // Adding zero months leaves c on today. The first label therefore shows the current
            // month without the "(View Detail)" suffix that the arrows add.
            c.add(Calendar.MONTH,0);
            formattedDate = df.format(c.getTime());
            Log.v("PREVIOUS DATE : ", formattedDate);
            monthdata.setText(formattedDate);

        // Captured once, before any arrow press, as the reference for the current year and month.
        final String getCurrentDateTimeyear =  year.format(c.getTime());
        final String getCurrentDateTime =  df.format(c.getTime());
            // The screen opens on the current month, so only the previous arrow is shown.
            nexticon.setVisibility(View.GONE);
            previouicon.setVisibility(View.VISIBLE);
            // The first load only runs when online. Unlike the arrows, it shows no toast when
            // offline.
            if (CommonMethod.isOnline(mContext)) {
                String formattedDatee = dff.format(c.getTime());
                new MonthlyAttendanceAsyncSingle(formattedDatee).execute();
                new MonthlyAttendanceAsync(formattedDatee).execute();
            }
        // Relaunches this activity with FLAG_ACTIVITY_CLEAR_TOP. With the standard launch mode,
        // the running instance is finished and recreated, so the screen reloads at the current
        // month.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Monthlydetail.this, Monthlydetail.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });
        previouicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Calendar keeps the day of the month and clamps it to the shorter month; for
                    // example, day 31 becomes day 30 in a 30-day month. The calendar and label
                    // move even when offline, but no request is sent.
                    c.add(Calendar.MONTH, -1);
                    formattedDate = df.format(c.getTime());
                    monthdata.setText(formattedDate + " " + "(View Detail)");
                    // After a step back there is always a later month, so the next arrow is shown.
                    nexticon.setVisibility(View.VISIBLE);
                    previouicon.setVisibility(View.VISIBLE);
                    if (CommonMethod.isOnline(mContext)) {

                    // The request date is the full dd/MM/yyyy of the moved calendar, not only its
                    // month.
                    String formattedDatw = dff.format(c.getTime());
                        new MonthlyAttendanceAsyncSingle(formattedDatw).execute();
                        new MonthlyAttendanceAsync(formattedDatw).execute();
                } else {
                    Toasty.info(mContext, "No network connection. Please connect with internet", Toast.LENGTH_LONG).show();
                }
                }
        });
        nexticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves one month forward. The tests below decide whether the next arrow stays
                // visible.
                c.add(Calendar.MONTH,1);
                formattedDate = df.format(c.getTime());
                monthdata.setText(formattedDate+ " "+"(View Detail)");
                final String formattedYear =  year.format(c.getTime());
                System.out.println(getCurrentDateTimeyear+"  "+formattedYear+"  formatdataa");

                // The two year checks together pass only when the years are equal. Only then are
                // the month labels compared. For example, after one press of previous and one of
                // next, the label equals getCurrentDateTime, so the next arrow is hidden again.
                // Any other year leaves both arrows visible.
                if(Integer.parseInt(getCurrentDateTimeyear) <= Integer.parseInt(formattedYear)){
                    if (Integer.parseInt(getCurrentDateTimeyear) >= Integer.parseInt(formattedYear)){
                        if (!getCurrentDateTime.equals(formattedDate)) {
                            nexticon.setVisibility(View.VISIBLE);
                            previouicon.setVisibility(View.VISIBLE);
                        }else {
                            nexticon.setVisibility(View.GONE);
                            previouicon.setVisibility(View.VISIBLE);
                        }
                    }else {
                        nexticon.setVisibility(View.VISIBLE);
                        previouicon.setVisibility(View.VISIBLE);
                    }
                }else {
                    nexticon.setVisibility(View.VISIBLE);
                    previouicon.setVisibility(View.VISIBLE);
                }
                if (CommonMethod.isOnline(mContext)) {
                    String formattedDatee = dff.format(c.getTime());
                    new MonthlyAttendanceAsyncSingle(formattedDatee).execute();
                    new MonthlyAttendanceAsync(formattedDatee).execute();
                } else {
                    Toasty.info(mContext, "No network connection. Please connect with internet", Toast.LENGTH_LONG).show();
                }
            }
        });


    }
    /**
     * Finishes this activity, returning to the activity beneath it on the back stack.
     */
    public void toBackDashboard(View view){
        finish();
    }
    private void getId() {
        mArrayList = new ArrayList<ReportPojo>();
        lvReport = findViewById(R.id.lv_report);
        lvReport.setLayoutManager(new LinearLayoutManager(this));
        tvHeader = findViewById(R.id.tv_nav);
        tvHeader.setText("Detailed Attendance");
        // The host comes from the stored server-address preference, and the detail task posts to
        // this endpoint with SOAP_ACTION.
        URL = "http://" + CommonMethod.getPrefsData(mContext, Constants.PREF_USER_IP, "") + "/android.asmx?op=Employee_MonthlyAttendance";
        SOAP_ACTION = "http://tempuri.org/Employee_MonthlyAttendance";
        USER_LOGIN_METHOD_NAME = "Employee_MonthlyAttendance";
    }
    /**
     * Calls MonthlyAttendance and fills the horizontal summary strip. It also switches between the
     * strip and the nodata text.
     */
    class MonthlyAttendanceAsyncSingle extends AsyncTask<String, String, String> {
        public MonthlyAttendanceAsyncSingle(String formattedDatee) {
            calendardata = formattedDatee;
            System.out.println(calendardata+"  calendardara");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new non-cancelable dialog is created on each run and blocks input until
            // onPostExecute dismisses it.
            pDialogg = new ProgressDialog(Monthlydetail.this,ProgressDialog.THEME_HOLO_LIGHT);
            pDialogg.setMessage("Please wait...");
            pDialogg.setIndeterminate(false);
            pDialogg.setCancelable(false);
            pDialogg.show();
            // The strip is shown before the call. onPostExecute hides it again if the response is
            // null or has no rows.
            nodata.setVisibility(View.GONE);
            monthlyreport.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            results = null;
            try {

                // The login and user names are read from preferences on the background thread and
                // sent with the date as three string properties.
                String mLoginId = CommonMethod.getPrefsData(mContext, Constants.PREF_LOGIN_NAME, "");
                String mUserName = CommonMethod.getPrefsData(mContext, Constants.PREF_USER_NAME, "");
                SoapObject request = new SoapObject(NAMESPACE, USER_LOGIN_METHOD_NAMEE);
                PropertyInfo loginACNO = new PropertyInfo();
                loginACNO.setName("loginname");
                loginACNO.setValue(mLoginId);
                loginACNO.setType(String.class);
                request.addProperty(loginACNO);
                PropertyInfo loginACNOO = new PropertyInfo();
                loginACNOO.setName("username");
                loginACNOO.setValue(mUserName);
                loginACNOO.setType(String.class);
                request.addProperty(loginACNOO);
                PropertyInfo date = new PropertyInfo();
                date.setName("Date1");
                date.setValue(calendardata);
                date.setType(String.class);
                request.addProperty(date);
                System.out.println(mLoginId+ "  " +mUserName+ "  " + calendardata + "  " + "dataa");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                // With dotNet set, ksoap2 namespace-qualifies the parameters the way ASMX services
                // expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                System.out.println("My TAG" + request);
                URLL = "http://" + CommonMethod.getPrefsData(mContext,Constants.PREF_USER_IP, "")+ "/android.asmx?op=MonthlyAttendance";
                HttpTransportSE  androidHttpTransport = new HttpTransportSE(URLL);
                System.out.println("My TAG  " + URLL);
                try {
                    androidHttpTransport.call(SOAP_ACTIONN, envelope);
                    // The response is expected as a single primitive string carrying XML text,
                    // which onPostExecute parses. Any exception here leaves results null.
                    SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                    results = result.toString();
                    System.out.println("My TAGc " + results);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(this.getClass().getName(),"EXCEPTION IS FIRST  " + e.toString());
                }
            } catch (Exception e) {
                pDialogg.dismiss();
                e.printStackTrace();
                Log.i(this.getClass().getName(),"EXCEPTION IS secound "+ e.toString());
            }

            return results;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialogg.dismiss();
            // The list is emptied and the old adapter notified first, so stale rows disappear even
            // if parsing below fails.
            marraylistnew.clear();
            if (mlAdapterr != null) mlAdapterr.notifyDataSetChanged();
            System.out.println("RESULTSs..... "+result);
            if (result != null) {
                try {


                    DocumentBuilderFactory dbf = DocumentBuilderFactory
                            .newInstance();
                    // reject DOCTYPE declarations where the parser supports it
                    try {
                        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException ignored) {
                    }
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputSource is = new InputSource();
                    is.setCharacterStream(new StringReader(result));
                    Document doc = db.parse(is);

                    // Each "sharad" element becomes one row. Zero rows swaps the strip for the
                    // nodata text.
                    nodes=doc.getElementsByTagName("sharad");
                    if (nodes.getLength() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                        monthlyreport.setVisibility(View.GONE);

                    }else{
                        nodata.setVisibility(View.GONE);
                        monthlyreport.setVisibility(View.VISIBLE);
                        for (int i = 0; i < nodes.getLength(); i++) {
                            Element e = (Element) nodes.item(i);
                            ReportPojo pojo = new ReportPojo();

                            Element emp_code = (Element) e.getElementsByTagName("EmpCode").item(0);
                            System.out.println("Name: " + CommonMethod.getCharacterDataFromElement(emp_code));
                            // Appending "" turns the extracted value into a String, and a null
                            // becomes the text "null".
                            pojo.setEmpCode(CommonMethod.getCharacterDataFromElement(emp_code) + "");

                            Element emp_name = (Element) e.getElementsByTagName("EmployeeName").item(0);
                            System.out.println("Employee Code: " + CommonMethod.getCharacterDataFromElement(emp_name));
                            pojo.setEmployeeName(CommonMethod.getCharacterDataFromElement(emp_name) + "");

                            Element tpresent = (Element) e.getElementsByTagName("In1").item(0);
                            System.out.println("Total Present: " + CommonMethod.getCharacterDataFromElement(tpresent));
                            pojo.setIn1(CommonMethod.getCharacterDataFromElement(tpresent) + "");

                            Element tabsent = (Element) e.getElementsByTagName("Out1").item(0);
                            System.out.println("Total Absent : " + CommonMethod.getCharacterDataFromElement(tabsent));
                            pojo.setOut1(CommonMethod.getCharacterDataFromElement(tabsent) + "");

                            Element two = (Element) e.getElementsByTagName("Status").item(0);
                            System.out.println("Total WO: " + CommonMethod.getCharacterDataFromElement(two));
                            pojo.setStatus(CommonMethod.getCharacterDataFromElement(two) + "");

                            Element tleave = (Element) e.getElementsByTagName("HoursWorks").item(0);
                            System.out.println("Total Leave: " + CommonMethod.getCharacterDataFromElement(tleave));
                            pojo.setHoursWorks(CommonMethod.getCharacterDataFromElement(tleave) + "");

                            marraylistnew.add(pojo);
                        }
                    }

                    // A new adapter is created on every run rather than updating the previous one.
                    mlAdapterr = new MonthlyRecycleAdapter(mContext,R.layout.newmonthlygrid,marraylistnew);
                    monthlyreport.setAdapter(mlAdapterr);

                } catch (ParserConfigurationException e) {
                    pDialogg.dismiss();
                    e.printStackTrace();
                } catch (SAXException e) {
                    pDialogg.dismiss();
                    e.printStackTrace();
                } catch (IOException e) {
                    pDialogg.dismiss();
                    e.printStackTrace();
                }
            } else {

                // A null result, from a failed SOAP call or an empty response, shows the nodata
                // text instead of the strip.
                nodata.setVisibility(View.VISIBLE);
                monthlyreport.setVisibility(View.GONE);
                pDialogg.dismiss();
            }

        }

    }
    /**
     * Calls Employee_MonthlyAttendance at URL and fills the vertical lvReport. It never changes
     * the visibility of the nodata text.
     */
    class MonthlyAttendanceAsync extends AsyncTask<String, String, String> {
        public MonthlyAttendanceAsync(String formattedDatee) {
            calendardata = formattedDatee;
            System.out.println(calendardata+"  calendardara");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Monthlydetail.this,ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage("Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // This task resets and writes the same shared results field as the summary task.
            results = null;
            try {

                String mLoginId = CommonMethod.getPrefsData(mContext, Constants.PREF_LOGIN_NAME, "");
                String mUserName = CommonMethod.getPrefsData(mContext, Constants.PREF_USER_NAME, "");
                // The method name comes from getId, so getId must have run before this task
                // starts.
                SoapObject request = new SoapObject(NAMESPACE, USER_LOGIN_METHOD_NAME);
                PropertyInfo loginACNO = new PropertyInfo();
                loginACNO.setName("loginname");
                loginACNO.setValue(mLoginId);
                loginACNO.setType(String.class);
                request.addProperty(loginACNO);
                PropertyInfo loginACNOO = new PropertyInfo();
                loginACNOO.setName("username");
                loginACNOO.setValue(mUserName);
                loginACNOO.setType(String.class);
                request.addProperty(loginACNOO);
                PropertyInfo date = new PropertyInfo();
                date.setName("Date1");
                System.out.println(calendardata+"  "+"dateee");
                date.setValue(calendardata);
                date.setType(String.class);
                request.addProperty(date);
                System.out.println(mLoginId+ "  " +mUserName+ "  " + "dataas");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                System.out.println("My TAG" + request);
                HttpTransportSE  androidHttpTransport = new HttpTransportSE(URL);
                try {
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
                    results = result.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(this.getClass().getName(),"EXCEPTION IS FIRST  " + e.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(this.getClass().getName(),"EXCEPTION IS secound "+ e.toString());
            }

            return results;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            System.out.println("RESULTS..... "+result);
            // The list is cleared before parsing, so a null or unparsable response leaves lvReport
            // showing the cleared list.
            mArrayList.clear();
            if (mlAdapter != null) mlAdapter.notifyDataSetChanged();
            if (result != null) {
                try {


                    DocumentBuilderFactory dbf = DocumentBuilderFactory
                            .newInstance();
                    // reject DOCTYPE declarations where the parser supports it
                    try {
                        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException ignored) {
                    }
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputSource is = new InputSource();
                    is.setCharacterStream(new StringReader(result));
                    Document doc = db.parse(is);

                    nodes=doc.getElementsByTagName("sharad");
                    // With zero rows nothing is added, and the adapter below is still installed
                    // over the empty list.
                    if (nodes.getLength() == 0) {

                    }else{

                        for (int i = 0; i < nodes.getLength(); i++) {
                            Element e = (Element) nodes.item(i);
                            ReportPojo pojo = new ReportPojo();

                            // Detail rows use other tag names and reuse ReportPojo's slots:
                            // DateOFFICE goes into EmpCode and status into EmployeeName, and the
                            // detail adapter reads them through those getters. DOM tag matching is
                            // case-sensitive, so "status" and "Status" select different elements.
                            Element emp_code = (Element) e.getElementsByTagName("DateOFFICE").item(0);
                            System.out.println("Name: " + CommonMethod.getCharacterDataFromElement(emp_code));
                            pojo.setEmpCode(CommonMethod.getCharacterDataFromElement(emp_code) + "");

                            Element emp_name = (Element) e.getElementsByTagName("status").item(0);
                            System.out.println("Employee Code: " + CommonMethod.getCharacterDataFromElement(emp_name));
                            pojo.setEmployeeName(CommonMethod.getCharacterDataFromElement(emp_name) + "");

                            Element tpresent = (Element) e.getElementsByTagName("intime").item(0);
                            System.out.println("Total Present: " + CommonMethod.getCharacterDataFromElement(tpresent));
                            pojo.setIn1(CommonMethod.getCharacterDataFromElement(tpresent) + "");

                            Element tabsent = (Element) e.getElementsByTagName("Outtime").item(0);
                            System.out.println("Total Absent : " + CommonMethod.getCharacterDataFromElement(tabsent));
                            pojo.setOut1(CommonMethod.getCharacterDataFromElement(tabsent) + "");

                            Element two = (Element) e.getElementsByTagName("Status").item(0);
                            System.out.println("Total WO: " + CommonMethod.getCharacterDataFromElement(two));
                            pojo.setStatus(CommonMethod.getCharacterDataFromElement(two) + "");

                            // This tag is HoursWorked, whereas the summary rows read HoursWorks.
                            Element tleave = (Element) e.getElementsByTagName("HoursWorked").item(0);
                            System.out.println("Total Leave: " + CommonMethod.getCharacterDataFromElement(tleave));
                            pojo.setHoursWorks(CommonMethod.getCharacterDataFromElement(tleave) + "");

                            mArrayList.add(pojo);
                        }
                    }

                    mlAdapter = new MonthlyRecycleAdapterDetail(mContext,R.layout.detailedlistviewdata,mArrayList);
                    lvReport.setAdapter(mlAdapter);

                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                } catch (SAXException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }
    /**
     * Builds a dialog whose positive button closes it and opens this app's settings screen. The
     * negative button only closes it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();

    }
    // navigating user to app settings
    private void openSettings() {
        // Opens the system details screen for this package. Request code 101 is what
        // onActivityResult would receive on return.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
