/*
 * Fills the globals that the other screens read, then wires one launcher entry per section.
 * onCreate stores the display size and today's Persian date once. A tap later overwrites the
 * section key, Persian title and colour, and the message texts or image limit for the few sections
 * that use them. Only then does it start the screen, which reads those globals instead of intent
 * extras. Several entries share one screen class and are told apart only by GlobalVar.bakhsh.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

/**
 * Launcher. Sets the screen size and today's date that the screens read, then shows one entry per
 * section. Each entry sets the shared section, title and colour globals, then opens its screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The full display size in pixels, taken once when the launcher is created.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GlobalVar.screenWidth = metrics.widthPixels;
        GlobalVar.screenHeight = metrics.heightPixels;
        // Today in the Persian solar calendar as yyMMdd, in Latin digits.
        GlobalVar.tarikh6Harfi = new SimpleDateFormat("yyMMdd", new ULocale("en@calendar=persian")).format(new Date());

        // For text sections the key is also the table name that DetailActivity queries. The
        // Persian title is the text the entry shows.
        bakhsh(R.id.TextViewvizhehemrooz, "vizhehemrooz", "ویژه امروز", GlobalVar.rang.zard, vizhehemroozActivity.class);
        bakhsh(R.id.TextViewtaghvimAmaliatHa, "taghvimAmaliatHa", "تقویم عملیات ها", GlobalVar.rang.ghermez, taghvimAmaliatHafehrestActivity.class);
        bakhsh(R.id.TextViewtafaolBeShohada, "tafaolBeShohada", "تفأل به شهدا", GlobalVar.rang.sabz, tafaolBeShohadaActivity.class);
        bakhsh(R.id.TextViewpayamresani, "payamresani", "پیام رسانی", GlobalVar.rang.abi, payamresaniFehrestActivity.class);
        bakhsh(R.id.TextViewnoheNava, "noheNava", "نوحه و نوا", GlobalVar.rang.banafsh, noheNavaFehrestActivity.class);
        // film, khateratMosavar and namahang all open ListSotiTasviriActivity, which tells them
        // apart by the key.
        bakhsh(R.id.TextViewfilm, "film", "فیلم", GlobalVar.rang.piazi, ListSotiTasviriActivity.class);
        bakhsh(R.id.TextViewkhateratMosavar, "khateratMosavar", "خاطرات مصور", GlobalVar.rang.abi, ListSotiTasviriActivity.class);
        bakhsh(R.id.TextViewnamahang, "namahang", "نماهنگ", GlobalVar.rang.sabz, ListSotiTasviriActivity.class);
        bakhsh(R.id.TextViewtasavir, "tasavir", "تصاویر", GlobalVar.rang.zard, tasavirActivity.class);
        bakhsh(R.id.TextViewrahianNoorNaghsheh, "rahianNoorNaghsheh", "نقشه راهیان نور", GlobalVar.rang.zard, rahianNoorNaghshehFehrestActivity.class);
        bakhsh(R.id.TextViewJostojoo, "Jostojoo", "جستجو", GlobalVar.rang.abi, JostojooActivity.class);
        // delNeveshtehShoma and SoalShoma share ErsalMatnActivity. The click handler below also
        // sets their form texts.
        bakhsh(R.id.TextViewdelNeveshtehShoma, "delNeveshtehShoma", "دل نوشته شما", GlobalVar.rang.soorati, ErsalMatnActivity.class);
        bakhsh(R.id.TextViewSoalShoma, "SoalShoma", "سوال شما", GlobalVar.rang.banafsh, ErsalMatnActivity.class);
        // The six text sections from here on share ListActivity.
        bakhsh(R.id.TextViewkalamYarImam, "kalamYarImam", "کلام یار، امام", GlobalVar.rang.sabz, ListActivity.class);
        bakhsh(R.id.TextViewkalamYarAgha, "kalamYarAgha", "کلام یار، رهبری", GlobalVar.rang.sabz, ListActivity.class);
        bakhsh(R.id.TextViewfarhangJebhe, "farhangJebhe", "فرهنگ جبهه", GlobalVar.rang.piazi, ListActivity.class);
        bakhsh(R.id.TextViewsireAmaliRazmandegan, "sireAmaliRazmandegan", "سیره عملی رزمندگان", GlobalVar.rang.ghermez, ListActivity.class);
        bakhsh(R.id.TextViewAdabRosoomJebheh, "AdabRosoomJebheh", "آداب و رسوم جبهه", GlobalVar.rang.zard, ListActivity.class);
        bakhsh(R.id.TextViewkhaterat_ketabShafahi, "khaterat_ketabShafahi", "کتاب شفاهی", GlobalVar.rang.banafsh, ListActivity.class);
        bakhsh(R.id.TextViewTanzimat, "Tanzimat", "تنظیمات", GlobalVar.rang.soorati, TanzimatActivity.class);
    }

    /**
     * The parameters are final so that the anonymous listener can capture them. Nothing is written
     * to GlobalVar until the entry is tapped, so the last entry tapped decides what the next
     * screen sees.
     */
    private void bakhsh(int id, final String bakhsh, final String bakhshFarsi, final GlobalVar.rang rang, final Class<?> safhe) {
        TextView TextViewBakhsh = (TextView) findViewById(id);
        TextViewBakhsh.setText(bakhshFarsi);
        TextViewBakhsh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ErsalMatnActivity and ListSotiTasviriActivity compare bakhsh with ==, so it is
                // set from the same literals that they name.
                GlobalVar.bakhsh = bakhsh;
                GlobalVar.bakhshFarsi = bakhshFarsi;
                GlobalVar.rang_ = rang;
                // Only the two message sections set these texts. Other entries leave the previous
                // values in place.
                if (bakhsh.equals("delNeveshtehShoma")) {
                    GlobalVar.matnBalayePayam = "دل نوشته خود را بنویسید و بفرستید";
                    GlobalVar.matnPaeinPayam = "دیدن دل نوشته های منتشر شده";
                }
                if (bakhsh.equals("SoalShoma")) {
                    GlobalVar.matnBalayePayam = "سوال خود را بنویسید و بفرستید";
                    GlobalVar.matnPaeinPayam = "دیدن پرسش و پاسخ های منتشر شده";
                }
                // Sets the gallery's highest image number; the gallery tests show swiping stopping
                // at 10. No other entry resets it.
                if (bakhsh.equals("tasavir")) {
                    GlobalVar.maxCounterAx = 10;
                }
                // The screen is started last, after every global it reads has been set.
                startActivity(new Intent(MainActivity.this, safhe));
            }
        });
    }
}
