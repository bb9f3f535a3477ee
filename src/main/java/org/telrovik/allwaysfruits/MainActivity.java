/*
 * Hosts a single full-screen XWalkView web view whose start page depends on connectivity and on
 * which apps from a fixed list of eighty package names can be launched on the device. When a
 * network is connected, onCreate checks each package, joins the last segment of every launchable
 * one into a query string, and loads a remote demo page with that string appended; otherwise it
 * shows a toast and loads a bundled local HTML page. The view is kept in one field that the
 * lifecycle callbacks use to pause, resume and destroy it, so it must be assigned in onCreate
 * before any of them acts.
 */
package org.telrovik.allwaysfruits;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkView;
import org.xwalk.core.internal.XWalkCookieManager;

public class MainActivity extends ActionBarActivity {

    /**
     * Assigned once in onCreate from the inflated layout; onPause, onResume and onDestroy only
     * forward calls to it when it is non-null.
     */
    private XWalkView xWalkWebView;

    /**
     * Answers whether a package can be launched by asking the package manager for its launch
     * intent. A package that is installed but has no launcher entry point also yields false, so
     * the result means "launchable" rather than merely "present".
     */
    protected boolean isAppInstalled(String packageName) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when no launchable activity exists for the name,
        // which is the only case that maps to false here.
        if (launchIntent != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the activity is initialised before the layout is
        // inflated and views are looked up.
        super.onCreate(savedInstanceState);
        // Inflates the layout that must contain a view with id xwalkWebView; findViewById below
        // returns null without it, and the later calls on the view would then throw.
        setContentView(R.layout.activity_main);



        // The generic findViewById infers XWalkView from the field type, so no cast is written; a
        // view of another type under that id fails at runtime.
        xWalkWebView = findViewById(R.id.xwalkWebView);
        // A fresh cookie manager is created, and the settings below are applied through it rather
        // than through the view itself.
        XWalkCookieManager cookieManager = new XWalkCookieManager();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptFileSchemeCookies(true);

        // Passing true also clears disk-cached files, so each launch fetches the remote page and
        // its resources anew instead of serving stale copies.
        xWalkWebView.clearCache(true);


        //detect internet connections
        ConnectivityManager cn=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, so the null test on the next line must stay ahead of isConnected to avoid
        // a NullPointerException.
        NetworkInfo nf=cn.getActiveNetworkInfo();
        // Both conditions must hold for the remote page; a network that exists but is still
        // connecting or has dropped falls through to the local asset page.
        if(nf != null && nf.isConnected()==true )
        {
            // Each of the eighty names below is paired by its number with a slotN flag and with
            // one append block further down; adding or removing a name means touching all three
            // places and keeping their numbers aligned.
            String packageName1="org.telrovik.aztecsecret";
            String packageName2="org.telrovik.admiralnelson";
            // This name matches the package declared at the top of this file, so its flag reflects
            // whether this app's own launch entry is visible to the package manager.
            String packageName3="org.telrovik.allwaysfruits";
            String packageName4="org.telrovik.bellsonfire";
            String packageName5="org.telrovik.bellsonfirehot";
            String packageName6="org.telrovik.bellsonfirerombo";
            String packageName7="org.telrovik.bigpanda";
            String packageName8="org.telrovik.billyonaire";
            String packageName9="org.telrovik.billysgame";
            String packageName10="org.telrovik.bluedolphin";
            String packageName11="org.telrovik.bookofaztec";
            String packageName12="org.telrovik.bookoffortune";
            String packageName13="org.telrovik.casanova";
            String packageName14="org.telrovik.casinova";
            String packageName15="org.telrovik.cooldiamonds2";
            String packageName16="org.telrovik.diamondcats";
            String packageName17="org.telrovik.diamondmonkey";
            String packageName18="org.telrovik.diamondsonfire";
            String packageName19="org.telrovik.dragonskingdom";
            String packageName20="org.telrovik.dragonspearl";
            String packageName21="org.telrovik.dynamite7";
            String packageName22="org.telrovik.eyeofra";
            String packageName23="org.telrovik.fantastico7";
            String packageName24="org.telrovik.fireandice";
            String packageName25="org.telrovik.fortunasfruits";
            String packageName26="org.telrovik.gemstar";
            String packageName27="org.telrovik.goldenbook";
            String packageName28="org.telrovik.grandtiger";
            String packageName29="org.telrovik.hot7";
            String packageName30="org.telrovik.hot81";
            String packageName31="org.telrovik.hotdiamonds";
            String packageName32="org.telrovik.hotneon";
            String packageName33="org.telrovik.hotscatter";
            String packageName34="org.telrovik.hotstar";
            String packageName35="org.telrovik.ladyjoker";
            String packageName36="org.telrovik.lagran";
            String packageName37="org.telrovik.legion";
            String packageName38="org.telrovik.lovelylady";
            String packageName39="org.telrovik.luckybells";
            String packageName40="org.telrovik.luckycoins";
            String packageName41="org.telrovik.luckyzodiac";
            String packageName42="org.telrovik.magicforest";
            String packageName43="org.telrovik.magicidol";
            String packageName44="org.telrovik.magicowl";
            String packageName45="org.telrovik.magicscatter";
            String packageName46="org.telrovik.mermaidsgold";
            String packageName47="org.telrovik.merryfruits";
            String packageName48="org.telrovik.partytime";
            String packageName49="org.telrovik.phoenix";
            String packageName50="org.telrovik.redchilli";
            String packageName51="org.telrovik.royalunicorn";
            String packageName52="org.telrovik.tweetybirds";
            String packageName53="org.telrovik.twentyhot";
            String packageName54="org.telrovik.vampires";
            String packageName55="org.telrovik.wilddragon";
            String packageName56="org.telrovik.wildrespin";
            String packageName57="org.telrovik.wildseven";
            String packageName58="org.telrovik.wilddiamonds";
            String packageName59="org.telrovik.wildshark";
            String packageName60="org.telrovik.wolfmoon";
            String packageName61="org.telrovik.ageoftroy";
            String packageName62="org.telrovik.burningdice";
            String packageName63="org.telrovik.burninghot";
            String packageName64="org.telrovik.cleopatra";
            String packageName65="org.telrovik.diceofra";
            String packageName66="org.telrovik.dragonreels";
            String packageName67="org.telrovik.extremely";
            String packageName68="org.telrovik.flaminghot";
            String packageName69="org.telrovik.fruitskingdom";
            String packageName70="org.telrovik.gameofluck";
            String packageName71="org.telrovik.greategypt";
            String packageName72="org.telrovik.greatempire";
            String packageName73="org.telrovik.olympus";
            String packageName74="org.telrovik.supremehot";
            String packageName75="org.telrovik.zodiac";
            String packageName76="org.telrovik.4ofking";
            String packageName77="org.telrovik.geisha";
            String packageName78="org.telrovik.pachamama";
            String packageName79="org.telrovik.sparklingfresh";
            String packageName80="org.telrovik.vikings";
            // Starts empty and gains one "name&" token per launchable package; if none are
            // launchable it stays empty and the loaded URL ends with a bare "?".
            String homeurl="";
            // All eighty lookups run on the main thread during onCreate, one package-manager query
            // each, before any page starts loading.
            boolean slot1=isAppInstalled(packageName1);
            boolean slot2=isAppInstalled(packageName2);
            boolean slot3=isAppInstalled(packageName3);
            boolean slot4=isAppInstalled(packageName4);
            boolean slot5=isAppInstalled(packageName5);
            boolean slot6=isAppInstalled(packageName6);
            boolean slot7=isAppInstalled(packageName7);
            boolean slot8=isAppInstalled(packageName8);
            boolean slot9=isAppInstalled(packageName9);
            boolean slot10=isAppInstalled(packageName10);
            boolean slot11=isAppInstalled(packageName11);
            boolean slot12=isAppInstalled(packageName12);
            boolean slot13=isAppInstalled(packageName13);
            boolean slot14=isAppInstalled(packageName14);
            boolean slot15=isAppInstalled(packageName15);
            boolean slot16=isAppInstalled(packageName16);
            boolean slot17=isAppInstalled(packageName17);
            boolean slot18=isAppInstalled(packageName18);
            boolean slot19=isAppInstalled(packageName19);
            boolean slot20=isAppInstalled(packageName20);
            boolean slot21=isAppInstalled(packageName21);
            boolean slot22=isAppInstalled(packageName22);
            boolean slot23=isAppInstalled(packageName23);
            boolean slot24=isAppInstalled(packageName24);
            boolean slot25=isAppInstalled(packageName25);
            boolean slot26=isAppInstalled(packageName26);
            boolean slot27=isAppInstalled(packageName27);
            boolean slot28=isAppInstalled(packageName28);
            boolean slot29=isAppInstalled(packageName29);
            boolean slot30=isAppInstalled(packageName30);
            boolean slot31=isAppInstalled(packageName31);
            boolean slot32=isAppInstalled(packageName32);
            boolean slot33=isAppInstalled(packageName33);
            boolean slot34=isAppInstalled(packageName34);
            boolean slot35=isAppInstalled(packageName35);
            boolean slot36=isAppInstalled(packageName36);
            boolean slot37=isAppInstalled(packageName37);
            boolean slot38=isAppInstalled(packageName38);
            boolean slot39=isAppInstalled(packageName39);
            boolean slot40=isAppInstalled(packageName40);
            boolean slot41=isAppInstalled(packageName41);
            boolean slot42=isAppInstalled(packageName42);
            boolean slot43=isAppInstalled(packageName43);
            boolean slot44=isAppInstalled(packageName44);
            boolean slot45=isAppInstalled(packageName45);
            boolean slot46=isAppInstalled(packageName46);
            boolean slot47=isAppInstalled(packageName47);
            boolean slot48=isAppInstalled(packageName48);
            boolean slot49=isAppInstalled(packageName49);
            boolean slot50=isAppInstalled(packageName50);
            boolean slot51=isAppInstalled(packageName51);
            boolean slot52=isAppInstalled(packageName52);
            boolean slot53=isAppInstalled(packageName53);
            boolean slot54=isAppInstalled(packageName54);
            boolean slot55=isAppInstalled(packageName55);
            boolean slot56=isAppInstalled(packageName56);
            boolean slot57=isAppInstalled(packageName57);
            boolean slot58=isAppInstalled(packageName58);
            boolean slot59=isAppInstalled(packageName59);
            boolean slot60=isAppInstalled(packageName60);
            boolean slot61=isAppInstalled(packageName61);
            boolean slot62=isAppInstalled(packageName62);
            boolean slot63=isAppInstalled(packageName63);
            boolean slot64=isAppInstalled(packageName64);
            boolean slot65=isAppInstalled(packageName65);
            boolean slot66=isAppInstalled(packageName66);
            boolean slot67=isAppInstalled(packageName67);
            boolean slot68=isAppInstalled(packageName68);
            boolean slot69=isAppInstalled(packageName69);
            boolean slot70=isAppInstalled(packageName70);
            boolean slot71=isAppInstalled(packageName71);
            boolean slot72=isAppInstalled(packageName72);
            boolean slot73=isAppInstalled(packageName73);
            boolean slot74=isAppInstalled(packageName74);
            boolean slot75=isAppInstalled(packageName75);
            boolean slot76=isAppInstalled(packageName76);
            boolean slot77=isAppInstalled(packageName77);
            boolean slot78=isAppInstalled(packageName78);
            boolean slot79=isAppInstalled(packageName79);
            boolean slot80=isAppInstalled(packageName80);
            // The checks run in list order, so tokens appear in the query in the same order as the
            // package list. For example, if only packages 3 and 7 are launchable, homeurl becomes
            // "allwaysfruits&bigpanda&".
            if (slot1==true) {
                // Each token is the last segment of the matching package name followed by an
                // ampersand, which leaves a trailing "&" after the final token.
                homeurl=homeurl+"aztecsecret&";
            }
            if (slot2==true) {
                homeurl=homeurl+"admiralnelson&";
            }
            if (slot3==true) {
                homeurl=homeurl+"allwaysfruits&";
            }
            if (slot4==true) {
                homeurl=homeurl+"bellsonfire&";
            }
            if (slot5==true) {
                homeurl=homeurl+"bellsonfirehot&";
            }
            if (slot6==true) {
                homeurl=homeurl+"bellsonfirerombo&";
            }
            if (slot7==true) {
                homeurl=homeurl+"bigpanda&";
            }
            if (slot8==true) {
                homeurl=homeurl+"billyonaire&";
            }
            if (slot9==true) {
                homeurl=homeurl+"billysgame&";
            }
            if (slot10==true) {
                homeurl=homeurl+"bluedolphin&";
            }
            if (slot11==true) {
                homeurl=homeurl+"bookofaztec&";
            }
            if (slot12==true) {
                homeurl=homeurl+"bookoffortune&";
            }
            if (slot13==true) {
                homeurl=homeurl+"casanova&";
            }
            if (slot14==true) {
                homeurl=homeurl+"casinova&";
            }
            if (slot15==true) {
                homeurl=homeurl+"cooldiamonds2&";
            }
            if (slot16==true) {
                homeurl=homeurl+"diamondcats&";
            }
            if (slot17==true) {
                homeurl=homeurl+"diamondmonkey&";
            }
            if (slot18==true) {
                homeurl=homeurl+"diamondsonfire&";
            }
            if (slot19==true) {
                homeurl=homeurl+"dragonskingdom&";
            }
            if (slot20==true) {
                homeurl=homeurl+"dragonspearl&";
            }
            if (slot21==true) {
                homeurl=homeurl+"dynamite7&";
            }
            if (slot22==true) {
                homeurl=homeurl+"eyeofra&";
            }
            if (slot23==true) {
                homeurl=homeurl+"fantastico7&";
            }
            if (slot24==true) {
                homeurl=homeurl+"fireandice&";
            }
            if (slot25==true) {
                homeurl=homeurl+"fortunasfruits&";
            }
            if (slot26==true) {
                homeurl=homeurl+"gemstar&";
            }
            if (slot27==true) {
                homeurl=homeurl+"goldenbook&";
            }
            if (slot28==true) {
                homeurl=homeurl+"grandtiger&";
            }
            if (slot29==true) {
                homeurl=homeurl+"hot7&";
            }
            if (slot30==true) {
                homeurl=homeurl+"hot81&";
            }
            if (slot31==true) {
                homeurl=homeurl+"hotdiamonds&";
            }
            if (slot32==true) {
                homeurl=homeurl+"hotneon&";
            }
            if (slot33==true) {
                homeurl=homeurl+"hotscatter&";
            }
            if (slot34==true) {
                homeurl=homeurl+"hotstar&";
            }
            if (slot35==true) {
                homeurl=homeurl+"ladyjoker&";
            }
            if (slot36==true) {
                homeurl=homeurl+"lagran&";
            }
            if (slot37==true) {
                homeurl=homeurl+"legion&";
            }
            if (slot38==true) {
                homeurl=homeurl+"lovelylady&";
            }
            if (slot39==true) {
                homeurl=homeurl+"luckybells&";
            }
            if (slot40==true) {
                homeurl=homeurl+"luckycoins&";
            }
            if (slot41==true) {
                homeurl=homeurl+"luckyzodiac&";
            }
            if (slot42==true) {
                homeurl=homeurl+"magicforest&";
            }
            if (slot43==true) {
                homeurl=homeurl+"magicidol&";
            }
            if (slot44==true) {
                homeurl=homeurl+"magicowl&";
            }
            if (slot45==true) {
                homeurl=homeurl+"magicscatter&";
            }
            if (slot46==true) {
                homeurl=homeurl+"mermaidsgold&";
            }
            if (slot47==true) {
                homeurl=homeurl+"merryfruits&";
            }
            if (slot48==true) {
                homeurl=homeurl+"partytime&";
            }
            if (slot49==true) {
                homeurl=homeurl+"phoenix&";
            }
            if (slot50==true) {
                homeurl=homeurl+"redchilli&";
            }
            if (slot51==true) {
                homeurl=homeurl+"royalunicorn&";
            }
            if (slot52==true) {
                homeurl=homeurl+"tweetybirds&";
            }
            if (slot53==true) {
                homeurl=homeurl+"twentyhot&";
            }
            if (slot54==true) {
                homeurl=homeurl+"vampires&";
            }
            if (slot55==true) {
                homeurl=homeurl+"wilddragon&";
            }
            if (slot56==true) {
                homeurl=homeurl+"wildrespin&";
            }
            if (slot57==true) {
                homeurl=homeurl+"wildseven&";
            }
            if (slot58==true) {
                homeurl=homeurl+"wilddiamonds&";
            }
            if (slot59==true) {
                homeurl=homeurl+"wildshark&";
            }
            if (slot60==true) {
                homeurl=homeurl+"wolfmoon&";
            }
            if (slot61==true) {
                homeurl=homeurl+"ageoftroy&";
            }
            if (slot62==true) {
                homeurl=homeurl+"burningdice&";
            }
            if (slot63==true) {
                homeurl=homeurl+"burninghot&";
            }
            if (slot64==true) {
                homeurl=homeurl+"cleopatra&";
            }
            if (slot65==true) {
                homeurl=homeurl+"diceofra&";
            }
            if (slot66==true) {
                homeurl=homeurl+"dragonreels&";
            }
            if (slot67==true) {
                homeurl=homeurl+"extremely&";
            }
            if (slot68==true) {
                homeurl=homeurl+"flaminghot&";
            }
            if (slot69==true) {
                homeurl=homeurl+"fruitskingdom&";
            }
            if (slot70==true) {
                homeurl=homeurl+"gameofluck&";
            }
            if (slot71==true) {
                homeurl=homeurl+"greategypt&";
            }
            if (slot72==true) {
                homeurl=homeurl+"greatempire&";
            }
            if (slot73==true) {
                homeurl=homeurl+"olympus&";
            }
            if (slot74==true) {
                homeurl=homeurl+"supremehot&";
            }
            if (slot75==true) {
                homeurl=homeurl+"zodiac&";
            }
            if (slot76==true) {
                // A token may begin with a digit; it is appended exactly as written, with no
                // encoding step.
                homeurl=homeurl+"4ofking&";
            }
            if (slot77==true) {
                homeurl=homeurl+"geisha&";
            }
            if (slot78==true) {
                homeurl=homeurl+"pachamama&";
            }
            if (slot79==true) {
                homeurl=homeurl+"sparklingfresh&";
            }
            if (slot80==true) {
                // After the last block, homeurl holds between zero and eighty tokens, each ending
                // in "&".
                homeurl=homeurl+"vikings&";
            }
            // The accumulated tokens go straight after "?" as the query string, so the remote page
            // receives one bare key per launchable package; the null second argument means no
            // inline content is supplied and the URL itself is fetched.
            xWalkWebView.load("https://portal.reelhost.example/games/amatic/allwaysfruits/demo?"+homeurl, null);
        }
        else {
            // LENGTH_LONG keeps the notice on screen longer than the short variant while the local
            // page loads behind it.
            Toast.makeText(MainActivity.this, "Network Not Available",
                    Toast.LENGTH_LONG).show();
            // Loads an HTML file packaged in the app's assets folder, so this branch needs no
            // network and is the only page shown when offline.
            xWalkWebView.load("file:///android_asset/1.html", null);
        }
        // Tests the debuggable bit in the application flags, which is set for debuggable builds
        // and clear in normal release builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Remote inspection of the web view is therefore switched on only for debuggable builds
        // and explicitly switched off otherwise, whichever branch above ran.
        XWalkPreferences.setValue(XWalkPreferences.REMOTE_DEBUGGING, debuggable);
    }




    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause that arrives when onCreate never reached the view
        // assignment.
        if (xWalkWebView != null) {
            // Pausing timers suspends JavaScript timers and layout work while the activity is not
            // in the foreground, so the page does not keep running in the background.
            xWalkWebView.pauseTimers();
            // onHide tells the view it is no longer visible; onResume reverses this with onShow,
            // so the two callbacks must stay paired.
            xWalkWebView.onHide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (xWalkWebView != null) {
            // Timers are resumed before the view is shown so that page scripts are already running
            // when it becomes visible again.
            xWalkWebView.resumeTimers();
            xWalkWebView.onShow();
        }
    }

    @Override
    protected void onDestroy() {
        // The superclass is notified first and the view is then destroyed, releasing its native
        // resources; after this call the view must not be used again.
        super.onDestroy();
        if (xWalkWebView!= null) {
            // Guarded like the other callbacks, so an activity whose view was never assigned can
            // still be destroyed without a NullPointerException.
            xWalkWebView.onDestroy();
        }
    }




}
