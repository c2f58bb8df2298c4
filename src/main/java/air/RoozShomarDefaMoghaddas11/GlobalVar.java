/*
 * Process-wide static state shared between activities: screen size, loaded typefaces, the current
 * section with its display title and color, the selected content id, date parts, prayer times and
 * first-run flags. One screen writes these fields and the next reads them in its onCreate, so each
 * field must be assigned before the activity that reads it starts. Static fields live only as long
 * as the process and start again from their initial values after a restart.
 */
package air.RoozShomarDefaMoghaddas11;

import android.graphics.Typeface;
import android.media.MediaPlayer;

public class GlobalVar
{
    public static int screenWidth;
    public static int screenHeight;
    public static Typeface BTir_font ;
    public static Typeface BYekan_font ;
    public static Typeface BTitrBd_font ;
    public static Typeface BTrafcBd_font ;
    public static Typeface BTraffic_font ;
    public static Typeface BMitra_font ;
    public static Typeface BMitraBd_font ;
    public static Typeface BNazanin_font;
    public static Typeface BNaznnBd_font;
    public static Typeface BRoya_font;
    public static Typeface BRoyaBd_font;
    public static Typeface BHoma_font;
    public static String bakhshFarsi;
    public static String mohtavaMatn;

    public static String mohtavaGuid;
    public static int mohtavaId;
    public static String bakhsh;
    public static String tarikh6Harfi;
    public static MediaPlayer mp=null;
    public static String roozJari;
    public static int roozJariMiladi;
    public static String mahJari;
    public static int mahJariMiladi;
    public static String saalJari;
    public static int saalJariMiladi;
    public static String mahRooz;
    public static int maxCounterAx;
    public static int ekhtelafBaRoozJari=0;
    public static int owghat_sharei_sobh_saat;
    public static int owghat_sharei_sobh_daghigheh;
    public static int owghat_sharei_tolooe_saat;
    public static int owghat_sharei_tolooe_daghigheh;
    public static int owghat_sharei_ghoroob_saat;
    public static int owghat_sharei_ghoroob_daghigheh;
    public static int owghat_sharei_zohr_saat;
    public static int owghat_sharei_zohr_daghigheh;

    public static int owghat_sharei_asr_saat;
    public static int owghat_sharei_asr_daghigheh;

    public static int owghat_sharei_maghreb_saat;
    public static int owghat_sharei_maghreb_daghigheh;

    public static int owghat_sharei_esha_saat;
    public static int owghat_sharei_esha_daghigheh;
    /**
     * Background color chosen for ListActivity; null until some screen assigns it.
     */
    public static rang rang_ ;
    public static boolean avvalin_ejra=true;//اولین استفاده از برنامه
    public static String matnBalayePayam;
    public static String matnPaeinPayam;
    public static String shenasehAmaliatId;
    public static String rahianNoorNaghshehName;
    /**
     * Each constant's code equals its declaration position, 0 for abi through 6 for zard, so
     * getCode matches ordinal() only while the order and the codes are kept in step.
     */
    public enum rang
    {
        abi(0),
        banafsh(1),
        ghermez(2),
        piazi(3),
        sabz(4),
        soorati(5),
        zard(6);
        private final int code;
        private rang(int code)
        {
            this.code = code;
        }
        public int getCode()
        {
            return code;
        }
    }
    /**
     * Codes run from 0 to 4 in declaration order, so getCode matches ordinal() in the same way as
     * in rang.
     */
    public enum forooshgah_haye_android
    {
        cafebazaar(0),
        myket(1),
        iranapps(2),
        cando(3),
        avvalmarket(4);
        private final int code;
        private forooshgah_haye_android(int code)
        {
            this.code = code;
        }
        public int getCode()
        {
            return code;
        }
    }
    /**
     * Null until some screen assigns it; there is no default constant.
     */
    public static forooshgah_haye_android forooshgah_haye_android_;
    public static boolean avvalin_ejra_payam_cafebazaar=true;//اولین استفاده از برنامه
    public static boolean shesh_mah_avval;
}
