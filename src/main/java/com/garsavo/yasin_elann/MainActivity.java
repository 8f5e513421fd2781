/*
 * Hosts the drawer navigation and the fragment container, and sends every remote command for the
 * app's fragments. At startup it makes sure the settings table has at least one row, inserting an
 * all-null row if it is empty, and shows HomeFragment. control opens a TCP socket on a background
 * AsyncTask to the address stored in that table. It writes the stored code and password followed
 * by the fragment's path, or shows a toast when a setting is still null. Drawer items swap
 * fragments, and the back key either returns home or, on home, needs a second press within two
 * seconds to exit.
 */
package com.garsavo.yasin_elann;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private Typeface myfont;
    private TextView title;
    myDatabaseHelper mydb;
    /**
     * These static fields are filled from the database on each control call and shared across all
     * instances; a call that finds no rows keeps the values from earlier calls.
     */
    private static String notification_String = null;
    private static String ip_address_sqlite = null;
    private static String password_sqlite = null;
    private static String edc_sqlite = null;
    private static String port_sqlite = null;

    private DrawerLayout drawer; // for slide bar navbar

    // for back pressed
    String layoutchecker;
    /**
     * Set by the first back press on home and cleared by a delayed Runnable 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // font file create
        title = findViewById(R.id.title_main);
        myfont = Typeface.createFromAsset(getAssets(), "fonts/HOMA.TTF");
        title.setTypeface(myfont);
        ///---------------------------------------------------------------------------------------

        mydb = new myDatabaseHelper(this);
        // set=up our navbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // 1. we check if there are rows available or note, and if not we create one:
        Cursor check = mydb.ShowallData();
        // A row of nulls keeps ShowallData non-empty, so control finds a row and shows the
        // incomplete-settings toast until real values are stored.
        if ( check . getCount () == 0 ){
            // 1. we create one row!
            if( mydb.insertData(null, null, null, null) ){

                Log . e ( "one_row_table" , "ردیف اول وارد شد" );

             } else { Log . e ( "one_row_table" , "ردیف اول وارد نشد!!!" ); }
        }
        else{ Log.e("one_row_table", "ردیف اول موجود است!!!"); }
        // The cursor is closed on every branch, after the count check.
        check.close();



        // set=up our page and it's home:
        //we first test if there is no saved instance:
        if (savedInstanceState == null) {
            layoutchecker="home";
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
        }


    }

    /**
     * main_sub must start with "/", since it is appended straight after the password. For example,
     * code "A", password "p" and "/quran/pause" write "A/p/quran/pause" as one unterminated
     * message on a new socket that is closed right after flushing.
     */
    public void control(final String main_sub){

        class control_yasin_ghoran extends AsyncTask < Void , Void , Void > {

            @Override
            protected Void doInBackground(Void... voids) {
                try {

                    // Reads every row and keeps the last one's first four columns, so with several
                    // rows the last row wins.
                    Cursor res = mydb.ShowallData();
                    while (res.moveToNext()) {
                        edc_sqlite = res.getString(0);
                        password_sqlite = res.getString(1);
                        ip_address_sqlite = res.getString(2);
                        port_sqlite = res.getString(3);
                    }
                    res.close();
                    // we first check if they are written in SQlite or not!
                    if (edc_sqlite != null && password_sqlite != null && ip_address_sqlite != null && port_sqlite!=null) {
                        // An out-of-range port makes Socket throw IllegalArgumentException. A
                        // non-numeric port makes parseInt throw NumberFormatException, a subclass
                        // of it. Both land in the catch together with IOException.
                        Socket s = new Socket(ip_address_sqlite, Integer.parseInt(port_sqlite));
                        PrintWriter printWriter = new PrintWriter(s.getOutputStream());
                        printWriter.write(edc_sqlite+"/"+password_sqlite+main_sub);
                        // The log masks the password with "***" but still logs the code and the
                        // command path.
                        Log . e ( "sub_man" , edc_sqlite+"/***"+main_sub );
                        printWriter.flush();
                        printWriter.close();
                        s.close();
                    }else{
                     // a text is written here saying that : "مشخصات کامل وارد نشده است!"
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "مشخصات کامل وارد نشده است!",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "فرمان ارسال نشد!",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return null;
            }
        }

        // Each call creates and starts a new task, so quick repeated clicks can open several
        // connections at once.
        new control_yasin_ghoran().execute();
    }

    @Override
    public boolean onNavigationItemSelected( MenuItem item ) {
        // Unmatched item ids fall through without changing the page, but the drawer is still
        // closed and true is returned.
        switch (item . getItemId()){
            case R . id . version :{
                Toast . makeText ( MainActivity . this ,"نسخه ی برنامه 2.2.6 می باشد." , Toast . LENGTH_LONG ).show ();
                break;
            }
            case R . id . nav_server:{
                layoutchecker="server";
                // Pages opened from the drawer are added to the back stack, but onBackPressed
                // never calls super, so back presses return home by a fresh replace rather than by
                // popping.
                getSupportFragmentManager() . beginTransaction ()
                        .replace(R.id.fragment_container, new ServerFragment()).addToBackStack(null) . commit ();

                break;
            }
            case R . id . nav_user:{
                layoutchecker="user";
                getSupportFragmentManager() . beginTransaction ()
                        .replace(R.id.fragment_container, new UserFragment()).addToBackStack(null) . commit ();
                break;
            }
            case R . id . nav_about_us:{
                layoutchecker="about_us";
                getSupportFragmentManager() . beginTransaction ()
                        . replace(R . id . fragment_container , new about_us_fragment ()). addToBackStack(null) . commit ();

                break;
            }
        }
        drawer . closeDrawer ( GravityCompat . START );
        return true ;
    }
    @Override
    public void onBackPressed () {
        // An open drawer takes the first back press and closes, whatever page is shown.
        if ( drawer . isDrawerOpen ( GravityCompat . START )) {
            drawer . closeDrawer ( GravityCompat . START );
        } else{
            // 2. if back is in home page, we check if back has been pressed once or twice and
            if (layoutchecker=="home"){
                if ( doubleBackToExitPressedOnce == true){
                    // finishAffinity closes this task's activities, then System.exit ends the
                    // process.
                    finishAffinity();
                    System . exit ( 0 );
                    return; }
                doubleBackToExitPressedOnce = true;
                Toast . makeText ( this , "برای خروج دوباره ضربه بزنید" , Toast . LENGTH_SHORT ).show ();
                // The Handler is made on the main thread, so the reset runs there 2000 ms later
                // and allows a new two-press exit.
                new Handler().postDelayed(new Runnable () {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false ;
                    }} , 2000 );
            }
            else {
                // 3. if it's not in home page then we come to home page:
                layoutchecker = "home";
                        // Replacing without addToBackStack puts HomeFragment back, and the next
                        // back press on home starts the exit check.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
                }
        }
    }


}
