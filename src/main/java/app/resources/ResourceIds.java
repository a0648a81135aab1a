/*
 * Holds integer identifiers sorted by kind into seven nested holder classes: colors, layouts,
 * dimensions, drawables, styles, menus and strings. Callers read them by qualified name, such as
 * ResourceIds.ColorIds.color220. No holder has methods or instances, so the only shared state is
 * its public static int fields. Because the fields are not final, each holder is initialized on
 * first access to one of its fields, and callers read the current value at run time rather than a
 * copy fixed when they were compiled. In every entry traced below, the value equals a base fixed
 * for its group plus the numeric suffix of the field's name.
 */
package app.resources;

/**
 * 资源Id
 */
public final class ResourceIds {

    /**
     * Private, so other classes cannot create an instance of the outer holder; every member is
     * static, so an instance would carry nothing. The nested holders are static classes and need
     * no enclosing instance. Reading a field of one of them initializes only that nested class,
     * not this outer one and not its sibling holders.
     */
    private ResourceIds() {
    }

    /**
     * 颜色Id
     */
    public static final class ColorIds {
        /**
         * The fields are listed in no suffix order. That is harmless, because every initializer is
         * a literal and none reads another field, so the textual order in which the class
         * initializer assigns them cannot change any result. Worked example of the value pattern:
         * 2131099868 minus the suffix 220 leaves 2131099648, the base shared by every color entry
         * traced here.
         */
        public static int color220 = 2131099868;
        /**
         * Same base: 2131099648 plus 411 gives 2131100059. When adding an entry, a maintainer can
         * use that sum to check that a new value lines up with its name. The language does not
         * enforce the pattern, so a typo in either the name or the literal would compile without
         * complaint.
         */
        public static int color411 = 2131100059;
        /**
         * This field is not final, so it is not a constant variable. It cannot appear as a case
         * label in a switch or as an annotation element value, and code that branches on it has to
         * compare with if or equals-style logic instead. Value check: 2131099648 plus 260 is
         * 2131099908.
         */
        public static int color260 = 2131099908;
        /**
         * The literal 2131099739 is below Integer.MAX_VALUE, 2147483647, so no overflow or
         * narrowing is involved. The same holds for the largest literal in the file, 2131886637 in
         * StringIds. Trace: 2131099739 minus 91 is 2131099648.
         */
        public static int color91 = 2131099739;
        /**
         * The class is initialized once per class loader under the JVM's initialization lock, so
         * every thread that reads this field sees at least the value assigned here. A later plain
         * assignment from one thread uses no volatile or lock, so another thread may keep reading
         * the older value until some other synchronization orders the two accesses. Trace:
         * 2131099648 plus 77 is 2131099725.
         */
        public static int color77 = 2131099725;
        /**
         * Assigning to this field, for example ColorIds.color179 = 0, changes what every later
         * reader in the same class loader sees, because there is one copy per loaded class and no
         * per-caller snapshot. Whatever the last assignment left is what readers get. Trace:
         * 2131099648 plus 179 gives 2131099827.
         */
        public static int color179 = 2131099827;
        public static int color159 = 2131099807;
        /**
         * color38, color39 and color40 hold 2131099686, 2131099687 and 2131099688, three
         * consecutive values for three consecutive suffixes, even though they sit far apart in the
         * source. Position in the list has no effect on the value a name carries.
         */
        public static int color39 = 2131099687;
        public static int color399 = 2131100047;
        /**
         * Adjacent suffixes give adjacent values. color221 holds 2131099869, one more than
         * color220's 2131099868, matching the suffix step of one. color222 at 2131099870 and
         * color223 at 2131099871 continue the run further down the list.
         */
        public static int color221 = 2131099869;
        /**
         * color474 (2131100122) and color475 (2131100123) appear as neighbouring lines but in
         * reverse suffix order. Since no initializer depends on another, swapping or sorting such
         * lines would leave every value unchanged.
         */
        public static int color475 = 2131100123;
        public static int color460 = 2131100108;
        public static int color247 = 2131099895;
        public static int color166 = 2131099814;
        /**
         * Trace: 2131099648 plus 120 is 2131099768. color119, further down at 2131099767, is
         * exactly one lower, as its suffix is.
         */
        public static int color120 = 2131099768;
        public static int color492 = 2131100140;
        public static int color432 = 2131100080;
        /**
         * color101 through color113 all appear, scattered through the list, holding 2131099749
         * through 2131099761. Each is the base 2131099648 plus its suffix; for instance 2131099648
         * plus 102 is 2131099750.
         */
        public static int color102 = 2131099750;
        public static int color202 = 2131099850;
        public static int color244 = 2131099892;
        public static int color373 = 2131100021;
        public static int color474 = 2131100122;
        public static int color443 = 2131100091;
        public static int color410 = 2131100058;
        public static int color216 = 2131099864;
        /**
         * Trace: 2131099648 plus 142 is 2131099790. color141 at 2131099789 and color143 at
         * 2131099791 sit on either side by value, though not by line.
         */
        public static int color142 = 2131099790;
        public static int color66 = 2131099714;
        public static int color154 = 2131099802;
        public static int color439 = 2131100087;
        public static int color228 = 2131099876;
        /**
         * color28 and color29, at 2131099676 and 2131099677, show the pattern near the low end of
         * the suffixes: 2131099648 plus 28 and plus 29.
         */
        public static int color28 = 2131099676;
        /**
         * Trace: 2131099648 plus 464 is 2131100112. Values in this group stay in the narrow band
         * just above the base, which keeps them well clear of the other groups' bands traced
         * below.
         */
        public static int color464 = 2131100112;
        public static int color101 = 2131099749;
        public static int color153 = 2131099801;
        public static int color437 = 2131100085;
        public static int color498 = 2131100146;
        public static int color470 = 2131100118;
        public static int color183 = 2131099831;
        public static int color428 = 2131100076;
        public static int color165 = 2131099813;
        /**
         * Near the high end of the suffixes: 2131099648 plus 514 is 2131100162. color513,
         * color515, color516 and color517 occupy 2131100161, 2131100163, 2131100164 and 2131100165
         * by the same sum.
         */
        public static int color514 = 2131100162;
        /**
         * Trace: 2131099648 plus 363 is 2131100011. Values with suffixes from 352 upward cross
         * into the 21311000xx range, so comparing the leading digits alone is not enough to place
         * an entry; subtract the base instead.
         */
        public static int color363 = 2131100011;
        public static int color178 = 2131099826;
        public static int color219 = 2131099867;
        public static int color421 = 2131100069;
        public static int color364 = 2131100012;
        public static int color372 = 2131100020;
        public static int color243 = 2131099891;
        public static int color455 = 2131100103;
        public static int color358 = 2131100006;
        public static int color495 = 2131100143;
        public static int color203 = 2131099851;
        public static int color119 = 2131099767;
        public static int color218 = 2131099866;
        public static int color141 = 2131099789;
        public static int color382 = 2131100030;
        /**
         * color321 through color325 are spread over the list but hold consecutive values from
         * 2131099969 to 2131099973. 2131099648 plus 321 gives the first of these.
         */
        public static int color321 = 2131099969;
        public static int color222 = 2131099870;
        public static int color236 = 2131099884;
        public static int color471 = 2131100119;
        public static int color205 = 2131099853;
        public static int color29 = 2131099677;
        public static int color469 = 2131100117;
        public static int color235 = 2131099883;
        public static int color430 = 2131100078;
        public static int color418 = 2131100066;
        public static int color83 = 2131099731;
        public static int color35 = 2131099683;
        public static int color107 = 2131099755;
        public static int color359 = 2131100007;
        public static int color206 = 2131099854;
        public static int color199 = 2131099847;
        public static int color404 = 2131100052;
        public static int color78 = 2131099726;
        public static int color408 = 2131100056;
        public static int color433 = 2131100081;
        public static int color413 = 2131100061;
        public static int color76 = 2131099724;
        public static int color187 = 2131099835;
        public static int color109 = 2131099757;
        public static int color398 = 2131100046;
        public static int color231 = 2131099879;
        public static int color227 = 2131099875;
        public static int color468 = 2131100116;
        public static int color186 = 2131099834;
        public static int color393 = 2131100041;
        public static int color237 = 2131099885;
        public static int color155 = 2131099803;
        public static int color434 = 2131100082;
        public static int color459 = 2131100107;
        public static int color164 = 2131099812;
        /**
         * Trace: 2131099648 plus 517 is 2131100165. Even this entry is far below layout289's
         * 2131231009, so the color and layout values shown cannot collide.
         */
        public static int color517 = 2131100165;
        public static int color143 = 2131099791;
        public static int color516 = 2131100164;
        public static int color105 = 2131099753;
        public static int color245 = 2131099893;
        public static int color401 = 2131100049;
        public static int color73 = 2131099721;
        public static int color513 = 2131100161;
        public static int color31 = 2131099679;
        public static int color394 = 2131100042;
        public static int color207 = 2131099855;
        public static int color223 = 2131099871;
        public static int color239 = 2131099887;
        public static int color134 = 2131099782;
        public static int color396 = 2131100044;
        public static int color457 = 2131100105;
        public static int color157 = 2131099805;
        public static int color198 = 2131099846;
        /**
         * Trace: 2131099648 plus 355 is 2131100003. color356, color357, color358 and color359
         * follow at 2131100004 through 2131100007, wherever their lines sit.
         */
        public static int color355 = 2131100003;
        public static int color133 = 2131099781;
        /**
         * color25 is 2131099673, which is 2131099648 plus 25. Java rejects two fields with the
         * same name in one class, so each suffix appears at most once in ColorIds. Under the
         * base-plus-suffix pattern, distinct suffixes therefore cannot share a value.
         */
        public static int color25 = 2131099673;
        public static int color445 = 2131100093;
        public static int color63 = 2131099711;
        public static int color429 = 2131100077;
        public static int color447 = 2131100095;
        public static int color230 = 2131099878;
        public static int color365 = 2131100013;
        public static int color200 = 2131099848;
        public static int color132 = 2131099780;
        public static int color180 = 2131099828;
        public static int color156 = 2131099804;
        public static int color403 = 2131100051;
        public static int color108 = 2131099756;
        public static int color374 = 2131100022;
        public static int color72 = 2131099720;
        public static int color79 = 2131099727;
        public static int color491 = 2131100139;
        public static int color104 = 2131099752;
        public static int color442 = 2131100090;
        public static int color397 = 2131100045;
        public static int color232 = 2131099880;
        public static int color138 = 2131099786;
        public static int color135 = 2131099783;
        public static int color369 = 2131100017;
        public static int color456 = 2131100104;
        public static int color402 = 2131100050;
        public static int color75 = 2131099723;
        public static int color458 = 2131100106;
        public static int color323 = 2131099971;
        public static int color32 = 2131099680;
        public static int color137 = 2131099785;
        public static int color356 = 2131100004;
        public static int color416 = 2131100064;
        public static int color136 = 2131099784;
        public static int color67 = 2131099715;
        public static int color65 = 2131099713;
        public static int color214 = 2131099862;
        public static int color422 = 2131100070;
        public static int color383 = 2131100031;
        public static int color493 = 2131100141;
        public static int color371 = 2131100019;
        /**
         * Trace: 2131099648 plus 152 is 2131099800. Because the holder is a plain class, code that
         * walks these fields by reflection should not count on declaration order, since
         * Class.getFields returns them in no particular order.
         */
        public static int color152 = 2131099800;
        public static int color419 = 2131100067;
        public static int color96 = 2131099744;
        public static int color436 = 2131100084;
        public static int color515 = 2131100163;
        public static int color140 = 2131099788;
        public static int color64 = 2131099712;
        public static int color241 = 2131099889;
        public static int color409 = 2131100057;
        public static int color246 = 2131099894;
        public static int color427 = 2131100075;
        public static int color110 = 2131099758;
        public static int color112 = 2131099760;
        public static int color40 = 2131099688;
        public static int color217 = 2131099865;
        public static int color440 = 2131100088;
        public static int color113 = 2131099761;
        public static int color201 = 2131099849;
        public static int color357 = 2131100005;
        public static int color212 = 2131099860;
        public static int color103 = 2131099751;
        public static int color431 = 2131100079;
        public static int color84 = 2131099732;
        public static int color494 = 2131100142;
        public static int color466 = 2131100114;
        public static int color367 = 2131100015;
        public static int color381 = 2131100029;
        public static int color62 = 2131099710;
        public static int color158 = 2131099806;
        public static int color80 = 2131099728;
        public static int color240 = 2131099888;
        public static int color233 = 2131099881;
        /**
         * Trace: 2131099648 plus 324 is 2131099972. Callers compiled against this class read the
         * field by name at run time, so editing the literal here takes effect for them without
         * recompiling those callers, unlike a static final constant, which the compiler would copy
         * into them.
         */
        public static int color324 = 2131099972;
        public static int color208 = 2131099856;
        public static int color74 = 2131099722;
        public static int color467 = 2131100115;
        public static int color446 = 2131100094;
        public static int color406 = 2131100054;
        public static int color395 = 2131100043;
        public static int color366 = 2131100014;
        public static int color448 = 2131100096;
        public static int color438 = 2131100086;
        public static int color182 = 2131099830;
        public static int color412 = 2131100060;
        public static int color325 = 2131099973;
        public static int color420 = 2131100068;
        public static int color106 = 2131099754;
        public static int color34 = 2131099682;
        public static int color465 = 2131100113;
        public static int color197 = 2131099845;
        public static int color213 = 2131099861;
        public static int color444 = 2131100092;
        public static int color322 = 2131099970;
        public static int color33 = 2131099681;
        public static int color400 = 2131100048;
        public static int color499 = 2131100147;
        public static int color370 = 2131100018;
        public static int color234 = 2131099882;
        public static int color181 = 2131099829;
        public static int color463 = 2131100111;
        public static int color435 = 2131100083;
        public static int color229 = 2131099877;
        public static int color111 = 2131099759;
        public static int color417 = 2131100065;
        public static int color238 = 2131099886;
        public static int color139 = 2131099787;
        public static int color196 = 2131099844;
        public static int color204 = 2131099852;
        public static int color405 = 2131100053;
        public static int color226 = 2131099874;
        public static int color211 = 2131099859;
        /**
         * Trace: 2131099648 plus 30 is 2131099678.
         */
        public static int color30 = 2131099678;
        /**
         * Last initializer in ColorIds. color30 holds 2131099678 and color38 holds 2131099686. The
         * values differ by 8, as the suffixes do, which gives a quick check on any pair of entries
         * without computing the base.
         */
        public static int color38 = 2131099686;

        /**
         * Private, so ColorIds is used only through its static fields. The enclosing ResourceIds
         * could technically reach this constructor, but nothing in the file calls it. The final
         * modifier on the class also rules out a subclass that might expose a public constructor.
         */
        private ColorIds() {
        }

    }

    /**
     * 布局Id
     */
    public static final class LayoutIds {
        /**
         * LayoutIds has eight entries with suffixes 289 through 296, none missing. They hold the
         * consecutive values 2131231009 to 2131231016, each being 2131230720 plus its suffix;
         * 2131230720 plus 290 gives 2131231010 here. The lines are out of suffix order, which does
         * not affect any value.
         */
        public static int layout290 = 2131231010;
        /**
         * Trace: 2131230720 plus 291 is 2131231011, one more than layout290 above it.
         */
        public static int layout291 = 2131231011;
        public static int layout293 = 2131231013;
        /**
         * layout289 holds the smallest value in this group, 2131231009, and layout296 at
         * 2131231016 holds the largest. Every layout value is well above the highest color value
         * traced, 2131100165, and well below the lowest dimension value traced, 2131361836.
         */
        public static int layout289 = 2131231009;
        public static int layout294 = 2131231014;
        /**
         * Trace: 2131230720 plus 296 is 2131231016, the top of the eight-entry run.
         */
        public static int layout296 = 2131231016;
        public static int layout295 = 2131231015;
        /**
         * Last initializer in LayoutIds. With all eight suffixes from 289 to 296 present, the
         * pattern would place a layout297 at 2131231017.
         */
        public static int layout292 = 2131231012;

        /**
         * Private constructor, as in the other holders: LayoutIds is final and is used only
         * through its static fields.
         */
        private LayoutIds() {
        }

    }

    /**
     * 尺寸Id
     */
    public static final class DimenIds {
        /**
         * dimen443 holds 2131362235, which is 2131361792 plus 443. That base holds for every
         * dimension entry traced here. Suffixes run from two digits to four, so the values spread
         * over a wider band than the colors, including 2131361836 for dimen44 and 2131362864 for
         * dimen1072.
         */
        public static int dimen443 = 2131362235;
        /**
         * Trace: 2131361792 plus 833 is 2131362625. dimen830 at 2131362622 is three lower,
         * matching the suffix difference.
         */
        public static int dimen833 = 2131362625;
        public static int dimen710 = 2131362502;
        public static int dimen197 = 2131361989;
        public static int dimen183 = 2131361975;
        public static int dimen302 = 2131362094;
        public static int dimen267 = 2131362059;
        public static int dimen131 = 2131361923;
        public static int dimen811 = 2131362603;
        /**
         * Adjacent suffix: dimen444 at 2131362236 is one above dimen443's 2131362235 on the
         * previous line.
         */
        public static int dimen444 = 2131362236;
        /**
         * dimen975, dimen976, dimen977 and dimen978 are scattered through the list but hold
         * 2131362767 through 2131362770 in suffix order. 2131361792 plus 976 gives this line's
         * value.
         */
        public static int dimen976 = 2131362768;
        public static int dimen944 = 2131362736;
        public static int dimen709 = 2131362501;
        public static int dimen291 = 2131362083;
        public static int dimen228 = 2131362020;
        public static int dimen978 = 2131362770;
        public static int dimen869 = 2131362661;
        public static int dimen202 = 2131361994;
        public static int dimen387 = 2131362179;
        public static int dimen513 = 2131362305;
        public static int dimen780 = 2131362572;
        /**
         * Trace: 2131361792 plus 975 is 2131362767, one below dimen976's value, although this line
         * comes later in the source.
         */
        public static int dimen975 = 2131362767;
        public static int dimen904 = 2131362696;
        public static int dimen830 = 2131362622;
        public static int dimen421 = 2131362213;
        public static int dimen250 = 2131362042;
        public static int dimen144 = 2131361936;
        public static int dimen255 = 2131362047;
        public static int dimen892 = 2131362684;
        public static int dimen479 = 2131362271;
        /**
         * Low end of the suffixes: 2131361792 plus 45 is 2131361837. dimen44 further down holds
         * 2131361836.
         */
        public static int dimen45 = 2131361837;
        public static int dimen948 = 2131362740;
        public static int dimen199 = 2131361991;
        public static int dimen254 = 2131362046;
        public static int dimen888 = 2131362680;
        public static int dimen993 = 2131362785;
        /**
         * Four-digit suffixes follow the same sum: 2131361792 plus 1038 is 2131362830. The suffix
         * width is only part of the name, so nothing in the type limits it.
         */
        public static int dimen1038 = 2131362830;
        public static int dimen956 = 2131362748;
        public static int dimen315 = 2131362107;
        public static int dimen855 = 2131362647;
        public static int dimen287 = 2131362079;
        public static int dimen1005 = 2131362797;
        public static int dimen764 = 2131362556;
        public static int dimen301 = 2131362093;
        public static int dimen441 = 2131362233;
        /**
         * Trace: 2131361792 plus 1064 is 2131362856. dimen1063 at 2131362855 and dimen1066 at
         * 2131362858 bracket it by value, as their suffixes do.
         */
        public static int dimen1064 = 2131362856;
        public static int dimen852 = 2131362644;
        public static int dimen765 = 2131362557;
        public static int dimen779 = 2131362571;
        public static int dimen509 = 2131362301;
        public static int dimen937 = 2131362729;
        public static int dimen758 = 2131362550;
        public static int dimen992 = 2131362784;
        public static int dimen389 = 2131362181;
        public static int dimen227 = 2131362019;
        public static int dimen439 = 2131362231;
        public static int dimen248 = 2131362040;
        public static int dimen788 = 2131362580;
        public static int dimen1026 = 2131362818;
        public static int dimen711 = 2131362503;
        public static int dimen473 = 2131362265;
        public static int dimen502 = 2131362294;
        public static int dimen974 = 2131362766;
        public static int dimen400 = 2131362192;
        public static int dimen1050 = 2131362842;
        public static int dimen1056 = 2131362848;
        /**
         * Trace: 2131361792 plus 84 is 2131361876. dimen86 and dimen87 hold 2131361878 and
         * 2131361879, two and three higher.
         */
        public static int dimen84 = 2131361876;
        public static int dimen1020 = 2131362812;
        /**
         * Trace: 2131361792 plus 1072 is 2131362864, still far below drawable2's 2131427330, so
         * the dimension and drawable values traced do not overlap.
         */
        public static int dimen1072 = 2131362864;
        public static int dimen955 = 2131362747;
        public static int dimen501 = 2131362293;
        public static int dimen862 = 2131362654;
        public static int dimen848 = 2131362640;
        public static int dimen189 = 2131361981;
        public static int dimen123 = 2131361915;
        public static int dimen213 = 2131362005;
        public static int dimen762 = 2131362554;
        public static int dimen406 = 2131362198;
        public static int dimen382 = 2131362174;
        public static int dimen823 = 2131362615;
        public static int dimen186 = 2131361978;
        public static int dimen828 = 2131362620;
        public static int dimen880 = 2131362672;
        public static int dimen1051 = 2131362843;
        public static int dimen835 = 2131362627;
        public static int dimen181 = 2131361973;
        public static int dimen317 = 2131362109;
        public static int dimen215 = 2131362007;
        public static int dimen807 = 2131362599;
        public static int dimen486 = 2131362278;
        public static int dimen1036 = 2131362828;
        public static int dimen478 = 2131362270;
        public static int dimen954 = 2131362746;
        public static int dimen316 = 2131362108;
        public static int dimen790 = 2131362582;
        public static int dimen503 = 2131362295;
        public static int dimen257 = 2131362049;
        public static int dimen881 = 2131362673;
        public static int dimen943 = 2131362735;
        public static int dimen268 = 2131362060;
        public static int dimen1010 = 2131362802;
        public static int dimen251 = 2131362043;
        public static int dimen1007 = 2131362799;
        public static int dimen210 = 2131362002;
        public static int dimen705 = 2131362497;
        public static int dimen1030 = 2131362822;
        public static int dimen816 = 2131362608;
        public static int dimen160 = 2131361952;
        public static int dimen999 = 2131362791;
        public static int dimen87 = 2131361879;
        public static int dimen802 = 2131362594;
        public static int dimen407 = 2131362199;
        public static int dimen476 = 2131362268;
        public static int dimen506 = 2131362298;
        public static int dimen232 = 2131362024;
        public static int dimen804 = 2131362596;
        public static int dimen941 = 2131362733;
        public static int dimen260 = 2131362052;
        public static int dimen374 = 2131362166;
        public static int dimen751 = 2131362543;
        public static int dimen230 = 2131362022;
        /**
         * dimen44 is 2131361836, which is 2131361792 plus 44, and the smallest dimension value
         * traced here.
         */
        public static int dimen44 = 2131361836;
        public static int dimen924 = 2131362716;
        public static int dimen134 = 2131361926;
        public static int dimen861 = 2131362653;
        public static int dimen930 = 2131362722;
        public static int dimen481 = 2131362273;
        public static int dimen1061 = 2131362853;
        public static int dimen768 = 2131362560;
        public static int dimen384 = 2131362176;
        public static int dimen229 = 2131362021;
        public static int dimen303 = 2131362095;
        public static int dimen1018 = 2131362810;
        public static int dimen259 = 2131362051;
        public static int dimen822 = 2131362614;
        public static int dimen214 = 2131362006;
        public static int dimen783 = 2131362575;
        public static int dimen148 = 2131361940;
        public static int dimen187 = 2131361979;
        /**
         * Trace: 2131361792 plus 977 is 2131362769, between dimen976 and dimen978 by value.
         */
        public static int dimen977 = 2131362769;
        public static int dimen205 = 2131361997;
        public static int dimen903 = 2131362695;
        public static int dimen805 = 2131362597;
        public static int dimen487 = 2131362279;
        public static int dimen239 = 2131362031;
        public static int dimen235 = 2131362027;
        public static int dimen772 = 2131362564;
        public static int dimen938 = 2131362730;
        public static int dimen821 = 2131362613;
        public static int dimen168 = 2131361960;
        public static int dimen942 = 2131362734;
        public static int dimen719 = 2131362511;
        public static int dimen91 = 2131361883;
        public static int dimen238 = 2131362030;
        public static int dimen752 = 2131362544;
        public static int dimen836 = 2131362628;
        public static int dimen236 = 2131362028;
        public static int dimen147 = 2131361939;
        public static int dimen143 = 2131361935;
        public static int dimen420 = 2131362212;
        public static int dimen853 = 2131362645;
        public static int dimen789 = 2131362581;
        public static int dimen981 = 2131362773;
        public static int dimen1031 = 2131362823;
        public static int dimen778 = 2131362570;
        public static int dimen253 = 2131362045;
        public static int dimen849 = 2131362641;
        public static int dimen198 = 2131361990;
        public static int dimen887 = 2131362679;
        public static int dimen1006 = 2131362798;
        public static int dimen246 = 2131362038;
        public static int dimen1054 = 2131362846;
        public static int dimen139 = 2131361931;
        public static int dimen508 = 2131362300;
        public static int dimen829 = 2131362621;
        public static int dimen707 = 2131362499;
        public static int dimen1063 = 2131362855;
        public static int dimen854 = 2131362646;
        public static int dimen216 = 2131362008;
        public static int dimen223 = 2131362015;
        public static int dimen132 = 2131361924;
        public static int dimen438 = 2131362230;
        public static int dimen1028 = 2131362820;
        public static int dimen899 = 2131362691;
        public static int dimen226 = 2131362018;
        public static int dimen385 = 2131362177;
        public static int dimen757 = 2131362549;
        public static int dimen417 = 2131362209;
        public static int dimen203 = 2131361995;
        public static int dimen863 = 2131362655;
        public static int dimen193 = 2131361985;
        /**
         * Trace: 2131361792 plus 989 is 2131362781. Reading any single field of DimenIds runs the
         * class's whole static initializer once, assigning every entry in source order; after
         * that, reads are plain static field loads.
         */
        public static int dimen989 = 2131362781;
        public static int dimen950 = 2131362742;
        public static int dimen771 = 2131362563;
        public static int dimen786 = 2131362578;
        public static int dimen133 = 2131361925;
        public static int dimen266 = 2131362058;
        public static int dimen188 = 2131361980;
        public static int dimen507 = 2131362299;
        public static int dimen495 = 2131362287;
        public static int dimen720 = 2131362512;
        public static int dimen408 = 2131362200;
        public static int dimen167 = 2131361959;
        public static int dimen951 = 2131362743;
        public static int dimen926 = 2131362718;
        public static int dimen825 = 2131362617;
        public static int dimen803 = 2131362595;
        public static int dimen770 = 2131362562;
        public static int dimen935 = 2131362727;
        public static int dimen889 = 2131362681;
        public static int dimen312 = 2131362104;
        public static int dimen834 = 2131362626;
        public static int dimen740 = 2131362532;
        public static int dimen851 = 2131362643;
        public static int dimen212 = 2131362004;
        public static int dimen93 = 2131361885;
        public static int dimen949 = 2131362741;
        public static int dimen1021 = 2131362813;
        public static int dimen370 = 2131362162;
        public static int dimen418 = 2131362210;
        public static int dimen905 = 2131362697;
        public static int dimen713 = 2131362505;
        public static int dimen92 = 2131361884;
        public static int dimen814 = 2131362606;
        public static int dimen998 = 2131362790;
        public static int dimen777 = 2131362569;
        public static int dimen496 = 2131362288;
        public static int dimen311 = 2131362103;
        public static int dimen947 = 2131362739;
        public static int dimen1066 = 2131362858;
        public static int dimen882 = 2131362674;
        public static int dimen480 = 2131362272;
        public static int dimen1039 = 2131362831;
        public static int dimen218 = 2131362010;
        public static int dimen838 = 2131362630;
        public static int dimen505 = 2131362297;
        public static int dimen244 = 2131362036;
        public static int dimen318 = 2131362110;
        public static int dimen391 = 2131362183;
        public static int dimen824 = 2131362616;
        public static int dimen477 = 2131362269;
        public static int dimen411 = 2131362203;
        public static int dimen86 = 2131361878;
        public static int dimen1057 = 2131362849;
        /**
         * Last initializer in DimenIds. Trace: 2131361792 plus 124 is 2131361916, and dimen123
         * earlier in the list holds 2131361915.
         */
        public static int dimen124 = 2131361916;

        /**
         * Private constructor: DimenIds is a final holder with no instances, reached only through
         * its static fields.
         */
        private DimenIds() {
        }

    }

    /**
     * 可绘制图形Id
     */
    public static final class DrawableIds {
        /**
         * drawable105 holds 2131427433, which is 2131427328 plus 105. That base holds for every
         * drawable entry traced here, whose suffixes range down to single digits.
         */
        public static int drawable105 = 2131427433;
        public static int drawable186 = 2131427514;
        public static int drawable130 = 2131427458;
        public static int drawable32 = 2131427360;
        public static int drawable26 = 2131427354;
        public static int drawable74 = 2131427402;
        public static int drawable69 = 2131427397;
        /**
         * drawable2 through drawable12 all appear, scattered, with values 2131427330 through
         * 2131427340. This line's 2131427340 is 2131427328 plus 12.
         */
        public static int drawable12 = 2131427340;
        public static int drawable175 = 2131427503;
        public static int drawable106 = 2131427434;
        public static int drawable234 = 2131427562;
        public static int drawable223 = 2131427551;
        public static int drawable129 = 2131427457;
        public static int drawable72 = 2131427400;
        public static int drawable49 = 2131427377;
        public static int drawable236 = 2131427564;
        public static int drawable201 = 2131427529;
        public static int drawable35 = 2131427363;
        public static int drawable89 = 2131427417;
        public static int drawable126 = 2131427454;
        public static int drawable164 = 2131427492;
        public static int drawable233 = 2131427561;
        public static int drawable212 = 2131427540;
        public static int drawable185 = 2131427513;
        public static int drawable101 = 2131427429;
        public static int drawable60 = 2131427388;
        public static int drawable18 = 2131427346;
        public static int drawable64 = 2131427392;
        public static int drawable208 = 2131427536;
        public static int drawable111 = 2131427439;
        /**
         * Trace: 2131427328 plus 3 is 2131427331. A one-digit suffix gets no special handling; the
         * sum works the same way as for three-digit ones.
         */
        public static int drawable3 = 2131427331;
        public static int drawable225 = 2131427553;
        public static int drawable34 = 2131427362;
        public static int drawable63 = 2131427391;
        public static int drawable206 = 2131427534;
        public static int drawable231 = 2131427559;
        public static int drawable80 = 2131427408;
        public static int drawable197 = 2131427525;
        public static int drawable71 = 2131427399;
        public static int drawable155 = 2131427483;
        public static int drawable73 = 2131427401;
        public static int drawable104 = 2131427432;
        public static int drawable194 = 2131427522;
        public static int drawable156 = 2131427484;
        public static int drawable163 = 2131427491;
        public static int drawable125 = 2131427453;
        public static int drawable218 = 2131427546;
        public static int drawable153 = 2131427481;
        public static int drawable90 = 2131427418;
        public static int drawable48 = 2131427376;
        public static int drawable103 = 2131427431;
        public static int drawable59 = 2131427387;
        public static int drawable167 = 2131427495;
        public static int drawable131 = 2131427459;
        public static int drawable107 = 2131427435;
        public static int drawable119 = 2131427447;
        public static int drawable232 = 2131427560;
        public static int drawable92 = 2131427420;
        /**
         * Trace: 2131427328 plus 4 is 2131427332, one above drawable3 and one below drawable5.
         */
        public static int drawable4 = 2131427332;
        public static int drawable230 = 2131427558;
        public static int drawable118 = 2131427446;
        public static int drawable199 = 2131427527;
        public static int drawable191 = 2131427519;
        public static int drawable30 = 2131427358;
        public static int drawable10 = 2131427338;
        public static int drawable40 = 2131427368;
        public static int drawable154 = 2131427482;
        public static int drawable93 = 2131427421;
        public static int drawable86 = 2131427414;
        public static int drawable180 = 2131427508;
        public static int drawable27 = 2131427355;
        public static int drawable183 = 2131427511;
        public static int drawable202 = 2131427530;
        public static int drawable188 = 2131427516;
        public static int drawable25 = 2131427353;
        public static int drawable82 = 2131427410;
        public static int drawable42 = 2131427370;
        public static int drawable174 = 2131427502;
        public static int drawable114 = 2131427442;
        public static int drawable110 = 2131427438;
        public static int drawable229 = 2131427557;
        public static int drawable81 = 2131427409;
        public static int drawable169 = 2131427497;
        public static int drawable120 = 2131427448;
        public static int drawable65 = 2131427393;
        public static int drawable203 = 2131427531;
        public static int drawable222 = 2131427550;
        public static int drawable70 = 2131427398;
        public static int drawable61 = 2131427389;
        public static int drawable38 = 2131427366;
        public static int drawable127 = 2131427455;
        public static int drawable177 = 2131427505;
        public static int drawable22 = 2131427350;
        /**
         * Trace: 2131427328 plus 6 is 2131427334. Like every field here it is public and not
         * final, so any class in any package can assign to it, and later readers see the new
         * number.
         */
        public static int drawable6 = 2131427334;
        public static int drawable170 = 2131427498;
        public static int drawable94 = 2131427422;
        public static int drawable108 = 2131427436;
        public static int drawable122 = 2131427450;
        public static int drawable52 = 2131427380;
        public static int drawable172 = 2131427500;
        public static int drawable220 = 2131427548;
        public static int drawable67 = 2131427395;
        public static int drawable85 = 2131427413;
        public static int drawable136 = 2131427464;
        public static int drawable51 = 2131427379;
        /**
         * drawable2 is 2131427330, which is 2131427328 plus 2, and the smallest drawable value
         * traced here.
         */
        public static int drawable2 = 2131427330;
        public static int drawable214 = 2131427542;
        public static int drawable15 = 2131427343;
        public static int drawable198 = 2131427526;
        public static int drawable216 = 2131427544;
        public static int drawable113 = 2131427441;
        public static int drawable157 = 2131427485;
        public static int drawable87 = 2131427415;
        public static int drawable50 = 2131427378;
        public static int drawable75 = 2131427403;
        public static int drawable66 = 2131427394;
        public static int drawable179 = 2131427507;
        public static int drawable41 = 2131427369;
        public static int drawable165 = 2131427493;
        public static int drawable20 = 2131427348;
        public static int drawable28 = 2131427356;
        public static int drawable235 = 2131427563;
        public static int drawable37 = 2131427365;
        public static int drawable211 = 2131427539;
        public static int drawable173 = 2131427501;
        public static int drawable115 = 2131427443;
        public static int drawable56 = 2131427384;
        public static int drawable53 = 2131427381;
        public static int drawable160 = 2131427488;
        public static int drawable219 = 2131427547;
        public static int drawable178 = 2131427506;
        public static int drawable24 = 2131427352;
        public static int drawable221 = 2131427549;
        public static int drawable133 = 2131427461;
        public static int drawable7 = 2131427335;
        public static int drawable55 = 2131427383;
        public static int drawable137 = 2131427465;
        public static int drawable189 = 2131427517;
        public static int drawable54 = 2131427382;
        public static int drawable19 = 2131427347;
        public static int drawable17 = 2131427345;
        public static int drawable100 = 2131427428;
        public static int drawable195 = 2131427523;
        public static int drawable168 = 2131427496;
        public static int drawable237 = 2131427565;
        public static int drawable162 = 2131427490;
        public static int drawable62 = 2131427390;
        public static int drawable192 = 2131427520;
        public static int drawable33 = 2131427361;
        public static int drawable205 = 2131427533;
        public static int drawable58 = 2131427386;
        public static int drawable16 = 2131427344;
        public static int drawable124 = 2131427452;
        public static int drawable184 = 2131427512;
        public static int drawable128 = 2131427456;
        public static int drawable196 = 2131427524;
        public static int drawable43 = 2131427371;
        public static int drawable46 = 2131427374;
        public static int drawable13 = 2131427341;
        public static int drawable102 = 2131427430;
        public static int drawable210 = 2131427538;
        public static int drawable47 = 2131427375;
        public static int drawable88 = 2131427416;
        public static int drawable138 = 2131427466;
        public static int drawable98 = 2131427426;
        public static int drawable36 = 2131427364;
        public static int drawable200 = 2131427528;
        public static int drawable31 = 2131427359;
        /**
         * Trace: 2131427328 plus 238 is 2131427566. Even this value is below style32's 2131558432,
         * so the drawable and style values traced stay in separate bands.
         */
        public static int drawable238 = 2131427566;
        public static int drawable227 = 2131427555;
        public static int drawable159 = 2131427487;
        public static int drawable166 = 2131427494;
        public static int drawable14 = 2131427342;
        public static int drawable68 = 2131427396;
        public static int drawable29 = 2131427357;
        public static int drawable123 = 2131427451;
        public static int drawable116 = 2131427444;
        public static int drawable134 = 2131427462;
        public static int drawable95 = 2131427423;
        public static int drawable23 = 2131427351;
        public static int drawable228 = 2131427556;
        public static int drawable215 = 2131427543;
        public static int drawable182 = 2131427510;
        public static int drawable171 = 2131427499;
        public static int drawable158 = 2131427486;
        public static int drawable217 = 2131427545;
        public static int drawable207 = 2131427535;
        public static int drawable77 = 2131427405;
        public static int drawable187 = 2131427515;
        public static int drawable135 = 2131427463;
        public static int drawable193 = 2131427521;
        public static int drawable39 = 2131427367;
        /**
         * Trace: 2131427328 plus 9 is 2131427337. drawable8 and drawable10 nearby hold 2131427336
         * and 2131427338.
         */
        public static int drawable9 = 2131427337;
        public static int drawable226 = 2131427554;
        public static int drawable84 = 2131427412;
        public static int drawable99 = 2131427427;
        public static int drawable213 = 2131427541;
        public static int drawable132 = 2131427460;
        public static int drawable8 = 2131427336;
        public static int drawable176 = 2131427504;
        public static int drawable161 = 2131427489;
        public static int drawable117 = 2131427445;
        public static int drawable76 = 2131427404;
        public static int drawable224 = 2131427552;
        public static int drawable204 = 2131427532;
        public static int drawable112 = 2131427440;
        public static int drawable44 = 2131427372;
        public static int drawable190 = 2131427518;
        public static int drawable121 = 2131427449;
        public static int drawable57 = 2131427385;
        public static int drawable83 = 2131427411;
        public static int drawable91 = 2131427419;
        public static int drawable181 = 2131427509;
        public static int drawable109 = 2131427437;
        public static int drawable97 = 2131427425;
        /**
         * Trace: 2131427328 plus 5 is 2131427333.
         */
        public static int drawable5 = 2131427333;
        /**
         * Last initializer in DrawableIds. 2131427328 plus 11 is 2131427339, between drawable10
         * and drawable12 by value.
         */
        public static int drawable11 = 2131427339;

        /**
         * Private constructor, so DrawableIds is used only through its static fields and cannot be
         * subclassed, because it is final.
         */
        private DrawableIds() {
        }

    }

    /**
     * 样式个Id
     */
    public static final class StyleIds {
        /**
         * StyleIds has sixty entries with suffixes 32 through 91, none missing or repeated. Each
         * equals 2131558400 plus its suffix, so every value here ends in 4 followed by its
         * two-digit suffix: style61 is 2131558461.
         */
        public static int style61 = 2131558461;
        /**
         * Trace: 2131558400 plus 55 is 2131558455. Its last three digits, 455, give the suffix
         * back after dropping the leading 4.
         */
        public static int style55 = 2131558455;
        public static int style42 = 2131558442;
        public static int style77 = 2131558477;
        public static int style64 = 2131558464;
        public static int style88 = 2131558488;
        public static int style48 = 2131558448;
        public static int style33 = 2131558433;
        public static int style63 = 2131558463;
        /**
         * style91, at 2131558491, holds the largest value in this group, and style32, at
         * 2131558432, the smallest. Every value between them belongs to exactly one entry.
         */
        public static int style91 = 2131558491;
        public static int style76 = 2131558476;
        public static int style87 = 2131558487;
        public static int style34 = 2131558434;
        public static int style59 = 2131558459;
        public static int style40 = 2131558440;
        public static int style69 = 2131558469;
        public static int style56 = 2131558456;
        public static int style54 = 2131558454;
        public static int style71 = 2131558471;
        public static int style89 = 2131558489;
        public static int style67 = 2131558467;
        public static int style51 = 2131558451;
        public static int style36 = 2131558436;
        public static int style80 = 2131558480;
        public static int style79 = 2131558479;
        /**
         * Trace: 2131558400 plus 32 is 2131558432, the bottom of the contiguous run.
         */
        public static int style32 = 2131558432;
        public static int style45 = 2131558445;
        public static int style78 = 2131558478;
        public static int style70 = 2131558470;
        public static int style50 = 2131558450;
        public static int style57 = 2131558457;
        public static int style66 = 2131558466;
        public static int style84 = 2131558484;
        public static int style81 = 2131558481;
        public static int style53 = 2131558453;
        public static int style37 = 2131558437;
        public static int style83 = 2131558483;
        public static int style82 = 2131558482;
        public static int style49 = 2131558449;
        public static int style47 = 2131558447;
        /**
         * style89, style90 and style91 hold 2131558489, 2131558490 and 2131558491, although their
         * lines are spread across the list.
         */
        public static int style90 = 2131558490;
        public static int style62 = 2131558462;
        public static int style86 = 2131558486;
        public static int style46 = 2131558446;
        public static int style72 = 2131558472;
        public static int style74 = 2131558474;
        public static int style43 = 2131558443;
        public static int style75 = 2131558475;
        public static int style65 = 2131558465;
        public static int style60 = 2131558460;
        public static int style44 = 2131558444;
        public static int style58 = 2131558458;
        public static int style52 = 2131558452;
        public static int style68 = 2131558468;
        public static int style39 = 2131558439;
        public static int style38 = 2131558438;
        public static int style73 = 2131558473;
        public static int style85 = 2131558485;
        public static int style35 = 2131558435;
        /**
         * Last initializer in StyleIds. Because the suffixes already cover 32 through 91 without
         * gaps, the pattern would give a new style92 the value 2131558492, or a style31 the value
         * 2131558431.
         */
        public static int style41 = 2131558441;

        /**
         * Private constructor, as in the other holders: StyleIds is final and has no instances.
         */
        private StyleIds() {
        }

    }

    /**
     * 菜单Id
     */
    public static final class MenuIds {
        /**
         * menu757 holds 2131821301, which is 2131820544 plus 757. That base holds for every menu
         * entry traced here. MenuIds is the largest holder in the file, and reading any one of its
         * fields assigns all of them at once in the class initializer.
         */
        public static int menu757 = 2131821301;
        /**
         * Trace: 2131820544 plus 409 is 2131820953. menu410, a few lines down, holds 2131820954.
         */
        public static int menu409 = 2131820953;
        public static int menu813 = 2131821357;
        public static int menu476 = 2131821020;
        public static int menu826 = 2131821370;
        public static int menu434 = 2131820978;
        public static int menu863 = 2131821407;
        public static int menu650 = 2131821194;
        public static int menu576 = 2131821120;
        public static int menu800 = 2131821344;
        public static int menu612 = 2131821156;
        public static int menu851 = 2131821395;
        public static int menu590 = 2131821134;
        public static int menu627 = 2131821171;
        public static int menu727 = 2131821271;
        public static int menu340 = 2131820884;
        public static int menu334 = 2131820878;
        /**
         * Trace: 2131820544 plus 956 is 2131821500, still below the smallest string value traced,
         * 2131886546, so the menu and string bands do not meet.
         */
        public static int menu956 = 2131821500;
        public static int menu381 = 2131820925;
        public static int menu744 = 2131821288;
        public static int menu902 = 2131821446;
        public static int menu376 = 2131820920;
        public static int menu321 = 2131820865;
        public static int menu837 = 2131821381;
        public static int menu465 = 2131821009;
        public static int menu410 = 2131820954;
        /**
         * menu743 (2131821287) and menu744 (2131821288), a few lines apart, differ by one in both
         * suffix and value.
         */
        public static int menu743 = 2131821287;
        public static int menu896 = 2131821440;
        public static int menu620 = 2131821164;
        public static int menu523 = 2131821067;
        public static int menu792 = 2131821336;
        public static int menu746 = 2131821290;
        public static int menu907 = 2131821451;
        public static int menu843 = 2131821387;
        public static int menu680 = 2131821224;
        public static int menu832 = 2131821376;
        public static int menu945 = 2131821489;
        public static int menu615 = 2131821159;
        public static int menu920 = 2131821464;
        public static int menu512 = 2131821056;
        public static int menu433 = 2131820977;
        public static int menu805 = 2131821349;
        public static int menu379 = 2131820923;
        public static int menu747 = 2131821291;
        public static int menu628 = 2131821172;
        public static int menu573 = 2131821117;
        public static int menu356 = 2131820900;
        public static int menu658 = 2131821202;
        public static int menu525 = 2131821069;
        public static int menu654 = 2131821198;
        public static int menu491 = 2131821035;
        public static int menu343 = 2131820887;
        public static int menu708 = 2131821252;
        public static int menu394 = 2131820938;
        public static int menu946 = 2131821490;
        public static int menu430 = 2131820974;
        public static int menu454 = 2131820998;
        public static int menu522 = 2131821066;
        public static int menu501 = 2131821045;
        public static int menu610 = 2131821154;
        public static int menu475 = 2131821019;
        public static int menu405 = 2131820949;
        public static int menu895 = 2131821439;
        public static int menu777 = 2131821321;
        public static int menu779 = 2131821323;
        public static int menu367 = 2131820911;
        public static int menu688 = 2131821232;
        public static int menu327 = 2131820871;
        public static int menu371 = 2131820915;
        public static int menu949 = 2131821493;
        public static int menu763 = 2131821307;
        public static int menu908 = 2131821452;
        public static int menu498 = 2131821042;
        public static int menu415 = 2131820959;
        public static int menu634 = 2131821178;
        public static int menu769 = 2131821313;
        public static int menu879 = 2131821423;
        public static int menu564 = 2131821108;
        /**
         * menu312 through menu316 are scattered but hold 2131820856 through 2131820860. This
         * line's value is 2131820544 plus 312.
         */
        public static int menu312 = 2131820856;
        public static int menu816 = 2131821360;
        public static int menu514 = 2131821058;
        public static int menu342 = 2131820886;
        public static int menu370 = 2131820914;
        public static int menu701 = 2131821245;
        public static int menu724 = 2131821268;
        public static int menu845 = 2131821389;
        public static int menu871 = 2131821415;
        public static int menu496 = 2131821040;
        public static int menu529 = 2131821073;
        public static int menu544 = 2131821088;
        public static int menu520 = 2131821064;
        public static int menu665 = 2131821209;
        public static int menu385 = 2131820929;
        public static int menu487 = 2131821031;
        public static int menu914 = 2131821458;
        public static int menu378 = 2131820922;
        public static int menu532 = 2131821076;
        public static int menu787 = 2131821331;
        public static int menu786 = 2131821330;
        public static int menu445 = 2131820989;
        public static int menu595 = 2131821139;
        public static int menu704 = 2131821248;
        public static int menu380 = 2131820924;
        public static int menu408 = 2131820952;
        public static int menu557 = 2131821101;
        public static int menu553 = 2131821097;
        public static int menu767 = 2131821311;
        public static int menu484 = 2131821028;
        public static int menu574 = 2131821118;
        public static int menu446 = 2131820990;
        public static int menu682 = 2131821226;
        public static int menu900 = 2131821444;
        public static int menu453 = 2131820997;
        public static int menu579 = 2131821123;
        public static int menu941 = 2131821485;
        public static int menu583 = 2131821127;
        public static int menu429 = 2131820973;
        public static int menu507 = 2131821051;
        public static int menu770 = 2131821314;
        public static int menu443 = 2131820987;
        public static int menu894 = 2131821438;
        public static int menu663 = 2131821207;
        public static int menu528 = 2131821072;
        public static int menu560 = 2131821104;
        public static int menu395 = 2131820939;
        public static int menu355 = 2131820899;
        public static int menu407 = 2131820951;
        public static int menu890 = 2131821434;
        public static int menu366 = 2131820910;
        public static int menu794 = 2131821338;
        public static int menu589 = 2131821133;
        public static int menu737 = 2131821281;
        public static int menu732 = 2131821276;
        public static int menu661 = 2131821205;
        public static int menu457 = 2131821001;
        public static int menu625 = 2131821169;
        public static int menu901 = 2131821445;
        public static int menu760 = 2131821304;
        public static int menu798 = 2131821342;
        public static int menu712 = 2131821256;
        public static int menu539 = 2131821083;
        public static int menu840 = 2131821384;
        public static int menu572 = 2131821116;
        public static int menu929 = 2131821473;
        public static int menu847 = 2131821391;
        public static int menu435 = 2131820979;
        public static int menu909 = 2131821453;
        public static int menu784 = 2131821328;
        public static int menu830 = 2131821374;
        public static int menu411 = 2131820955;
        public static int menu423 = 2131820967;
        public static int menu521 = 2131821065;
        public static int menu397 = 2131820941;
        public static int menu546 = 2131821090;
        public static int menu549 = 2131821093;
        public static int menu745 = 2131821289;
        public static int menu648 = 2131821192;
        /**
         * Trace: 2131820544 plus 313 is 2131820857, one above menu312.
         */
        public static int menu313 = 2131820857;
        public static int menu928 = 2131821472;
        public static int menu893 = 2131821437;
        public static int menu880 = 2131821424;
        public static int menu921 = 2131821465;
        public static int menu950 = 2131821494;
        public static int menu739 = 2131821283;
        public static int menu594 = 2131821138;
        public static int menu537 = 2131821081;
        public static int menu555 = 2131821099;
        public static int menu681 = 2131821225;
        public static int menu519 = 2131821063;
        public static int menu571 = 2131821115;
        public static int menu422 = 2131820966;
        public static int menu910 = 2131821454;
        public static int menu691 = 2131821235;
        public static int menu592 = 2131821136;
        public static int menu922 = 2131821466;
        public static int menu559 = 2131821103;
        public static int menu705 = 2131821249;
        public static int menu806 = 2131821350;
        public static int menu783 = 2131821327;
        public static int menu565 = 2131821109;
        public static int menu489 = 2131821033;
        public static int menu886 = 2131821430;
        public static int menu481 = 2131821025;
        public static int menu338 = 2131820882;
        public static int menu872 = 2131821416;
        public static int menu319 = 2131820863;
        public static int menu699 = 2131821243;
        public static int menu741 = 2131821285;
        public static int menu876 = 2131821420;
        public static int menu709 = 2131821253;
        public static int menu348 = 2131820892;
        public static int menu444 = 2131820988;
        public static int menu749 = 2131821293;
        public static int menu647 = 2131821191;
        public static int menu617 = 2131821161;
        public static int menu850 = 2131821394;
        public static int menu398 = 2131820942;
        public static int menu758 = 2131821302;
        public static int menu391 = 2131820935;
        public static int menu470 = 2131821014;
        public static int menu335 = 2131820879;
        public static int menu870 = 2131821414;
        public static int menu582 = 2131821126;
        public static int menu889 = 2131821433;
        public static int menu473 = 2131821017;
        public static int menu492 = 2131821036;
        public static int menu703 = 2131821247;
        public static int menu635 = 2131821179;
        public static int menu918 = 2131821462;
        public static int menu723 = 2131821267;
        public static int menu547 = 2131821091;
        public static int menu478 = 2131821022;
        public static int menu671 = 2131821215;
        public static int menu333 = 2131820877;
        public static int menu599 = 2131821143;
        public static int menu387 = 2131820931;
        public static int menu350 = 2131820894;
        public static int menu811 = 2131821355;
        public static int menu464 = 2131821008;
        public static int menu943 = 2131821487;
        public static int menu812 = 2131821356;
        public static int menu418 = 2131820962;
        public static int menu718 = 2131821262;
        public static int menu543 = 2131821087;
        public static int menu855 = 2131821399;
        public static int menu698 = 2131821242;
        public static int menu790 = 2131821334;
        public static int menu867 = 2131821411;
        public static int menu414 = 2131820958;
        public static int menu865 = 2131821409;
        public static int menu728 = 2131821272;
        public static int menu776 = 2131821320;
        public static int menu598 = 2131821142;
        public static int menu518 = 2131821062;
        public static int menu386 = 2131820930;
        public static int menu923 = 2131821467;
        public static int menu459 = 2131821003;
        public static int menu833 = 2131821377;
        public static int menu424 = 2131820968;
        public static int menu638 = 2131821182;
        public static int menu606 = 2131821150;
        public static int menu778 = 2131821322;
        public static int menu372 = 2131820916;
        public static int menu605 = 2131821149;
        public static int menu672 = 2131821216;
        public static int menu588 = 2131821132;
        public static int menu734 = 2131821278;
        /**
         * Trace: 2131820544 plus 951 is 2131821495. menu952 through menu956 fill 2131821496
         * through 2131821500.
         */
        public static int menu951 = 2131821495;
        public static int menu493 = 2131821037;
        public static int menu511 = 2131821055;
        public static int menu377 = 2131820921;
        public static int menu656 = 2131821200;
        public static int menu535 = 2131821079;
        public static int menu368 = 2131820912;
        public static int menu861 = 2131821405;
        public static int menu534 = 2131821078;
        public static int menu558 = 2131821102;
        public static int menu603 = 2131821147;
        public static int menu346 = 2131820890;
        public static int menu431 = 2131820975;
        public static int menu616 = 2131821160;
        public static int menu541 = 2131821085;
        public static int menu467 = 2131821011;
        public static int menu936 = 2131821480;
        public static int menu604 = 2131821148;
        public static int menu864 = 2131821408;
        public static int menu330 = 2131820874;
        public static int menu752 = 2131821296;
        public static int menu791 = 2131821335;
        public static int menu531 = 2131821075;
        public static int menu315 = 2131820859;
        public static int menu652 = 2131821196;
        public static int menu795 = 2131821339;
        public static int menu460 = 2131821004;
        public static int menu726 = 2131821270;
        public static int menu399 = 2131820943;
        public static int menu856 = 2131821400;
        public static int menu621 = 2131821165;
        public static int menu618 = 2131821162;
        public static int menu412 = 2131820956;
        public static int menu751 = 2131821295;
        public static int menu426 = 2131820970;
        public static int menu869 = 2131821413;
        public static int menu774 = 2131821318;
        public static int menu858 = 2131821402;
        public static int menu359 = 2131820903;
        public static int menu873 = 2131821417;
        public static int menu731 = 2131821275;
        public static int menu462 = 2131821006;
        public static int menu781 = 2131821325;
        public static int menu509 = 2131821053;
        public static int menu796 = 2131821340;
        public static int menu700 = 2131821244;
        public static int menu374 = 2131820918;
        public static int menu390 = 2131820934;
        public static int menu645 = 2131821189;
        public static int menu953 = 2131821497;
        public static int menu793 = 2131821337;
        public static int menu801 = 2131821345;
        public static int menu440 = 2131820984;
        public static int menu859 = 2131821403;
        public static int menu607 = 2131821151;
        public static int menu882 = 2131821426;
        public static int menu358 = 2131820902;
        /**
         * menu39 sits far from the 3xx to 9xx suffixes around it, yet its value follows the same
         * sum: 2131820544 plus 39 is 2131820583.
         */
        public static int menu39 = 2131820583;
        public static int menu503 = 2131821047;
        public static int menu324 = 2131820868;
        public static int menu821 = 2131821365;
        public static int menu601 = 2131821145;
        public static int menu885 = 2131821429;
        public static int menu789 = 2131821333;
        public static int menu768 = 2131821312;
        public static int menu686 = 2131821230;
        public static int menu803 = 2131821347;
        public static int menu877 = 2131821421;
        public static int menu597 = 2131821141;
        public static int menu679 = 2131821223;
        public static int menu488 = 2131821032;
        public static int menu713 = 2131821257;
        public static int menu505 = 2131821049;
        public static int menu927 = 2131821471;
        public static int menu807 = 2131821351;
        public static int menu417 = 2131820961;
        public static int menu551 = 2131821095;
        public static int menu934 = 2131821478;
        public static int menu570 = 2131821114;
        public static int menu897 = 2131821441;
        public static int menu883 = 2131821427;
        public static int menu447 = 2131820991;
        public static int menu931 = 2131821475;
        public static int menu392 = 2131820936;
        public static int menu357 = 2131820901;
        public static int menu568 = 2131821112;
        public static int menu382 = 2131820926;
        public static int menu577 = 2131821121;
        public static int menu695 = 2131821239;
        public static int menu948 = 2131821492;
        public static int menu567 = 2131821111;
        public static int menu765 = 2131821309;
        public static int menu536 = 2131821080;
        public static int menu591 = 2131821135;
        public static int menu729 = 2131821273;
        public static int menu838 = 2131821382;
        public static int menu736 = 2131821280;
        public static int menu676 = 2131821220;
        public static int menu917 = 2131821461;
        public static int menu915 = 2131821459;
        public static int menu716 = 2131821260;
        public static int menu649 = 2131821193;
        public static int menu586 = 2131821130;
        public static int menu690 = 2131821234;
        public static int menu808 = 2131821352;
        public static int menu754 = 2131821298;
        public static int menu899 = 2131821443;
        public static int menu942 = 2131821486;
        public static int menu868 = 2131821412;
        public static int menu670 = 2131821214;
        public static int menu373 = 2131820917;
        public static int menu817 = 2131821361;
        public static int menu733 = 2131821277;
        public static int menu944 = 2131821488;
        public static int menu469 = 2131821013;
        public static int menu349 = 2131820893;
        public static int menu614 = 2131821158;
        public static int menu455 = 2131820999;
        public static int menu329 = 2131820873;
        public static int menu675 = 2131821219;
        public static int menu884 = 2131821428;
        public static int menu336 = 2131820880;
        public static int menu785 = 2131821329;
        public static int menu655 = 2131821199;
        public static int menu710 = 2131821254;
        public static int menu524 = 2131821068;
        public static int menu848 = 2131821392;
        public static int menu912 = 2131821456;
        public static int menu345 = 2131820889;
        public static int menu683 = 2131821227;
        public static int menu666 = 2131821210;
        public static int menu719 = 2131821263;
        public static int menu633 = 2131821177;
        public static int menu761 = 2131821305;
        public static int menu624 = 2131821168;
        public static int menu500 = 2131821044;
        public static int menu463 = 2131821007;
        public static int menu720 = 2131821264;
        public static int menu685 = 2131821229;
        public static int menu419 = 2131820963;
        public static int menu780 = 2131821324;
        public static int menu841 = 2131821385;
        public static int menu363 = 2131820907;
        public static int menu360 = 2131820904;
        public static int menu450 = 2131820994;
        public static int menu955 = 2131821499;
        public static int menu508 = 2131821052;
        public static int menu711 = 2131821255;
        public static int menu468 = 2131821012;
        public static int menu797 = 2131821341;
        public static int menu602 = 2131821146;
        public static int menu898 = 2131821442;
        public static int menu878 = 2131821422;
        public static int menu332 = 2131820876;
        public static int menu510 = 2131821054;
        public static int menu437 = 2131820981;
        public static int menu622 = 2131821166;
        public static int menu643 = 2131821187;
        public static int menu596 = 2131821140;
        /**
         * Trace: 2131820544 plus 316 is 2131820860.
         */
        public static int menu316 = 2131820860;
        public static int menu362 = 2131820906;
        public static int menu441 = 2131820985;
        public static int menu479 = 2131821023;
        public static int menu829 = 2131821373;
        public static int menu697 = 2131821241;
        public static int menu815 = 2131821359;
        public static int menu361 = 2131820905;
        public static int menu891 = 2131821435;
        public static int menu328 = 2131820872;
        public static int menu326 = 2131820870;
        public static int menu561 = 2131821105;
        public static int menu404 = 2131820948;
        public static int menu569 = 2131821113;
        public static int menu642 = 2131821186;
        public static int menu485 = 2131821029;
        public static int menu773 = 2131821317;
        public static int menu566 = 2131821110;
        public static int menu629 = 2131821173;
        public static int menu578 = 2131821122;
        public static int menu664 = 2131821208;
        public static int menu771 = 2131821315;
        public static int menu809 = 2131821353;
        public static int menu888 = 2131821432;
        public static int menu775 = 2131821319;
        public static int menu458 = 2131821002;
        public static int menu526 = 2131821070;
        public static int menu542 = 2131821086;
        public static int menu452 = 2131820996;
        public static int menu632 = 2131821176;
        public static int menu834 = 2131821378;
        public static int menu702 = 2131821246;
        public static int menu369 = 2131820913;
        public static int menu482 = 2131821026;
        public static int menu842 = 2131821386;
        public static int menu341 = 2131820885;
        public static int menu887 = 2131821431;
        public static int menu495 = 2131821039;
        public static int menu947 = 2131821491;
        public static int menu866 = 2131821410;
        public static int menu533 = 2131821077;
        public static int menu365 = 2131820909;
        public static int menu933 = 2131821477;
        public static int menu764 = 2131821308;
        public static int menu548 = 2131821092;
        public static int menu810 = 2131821354;
        public static int menu325 = 2131820869;
        public static int menu802 = 2131821346;
        public static int menu639 = 2131821183;
        public static int menu875 = 2131821419;
        public static int menu822 = 2131821366;
        public static int menu717 = 2131821261;
        public static int menu748 = 2131821292;
        public static int menu563 = 2131821107;
        public static int menu428 = 2131820972;
        public static int menu474 = 2131821018;
        public static int menu904 = 2131821448;
        public static int menu432 = 2131820976;
        public static int menu631 = 2131821175;
        public static int menu552 = 2131821096;
        public static int menu835 = 2131821379;
        public static int menu911 = 2131821455;
        public static int menu486 = 2131821030;
        public static int menu351 = 2131820895;
        public static int menu619 = 2131821163;
        public static int menu353 = 2131820897;
        public static int menu759 = 2131821303;
        public static int menu755 = 2131821299;
        public static int menu694 = 2131821238;
        public static int menu322 = 2131820866;
        public static int menu406 = 2131820950;
        public static int menu540 = 2131821084;
        public static int menu662 = 2131821206;
        public static int menu640 = 2131821184;
        public static int menu827 = 2131821371;
        public static int menu499 = 2131821043;
        public static int menu584 = 2131821128;
        public static int menu820 = 2131821364;
        public static int menu354 = 2131820898;
        public static int menu393 = 2131820937;
        public static int menu714 = 2131821258;
        public static int menu839 = 2131821383;
        public static int menu678 = 2131821222;
        public static int menu442 = 2131820986;
        public static int menu402 = 2131820946;
        public static int menu344 = 2131820888;
        public static int menu490 = 2131821034;
        public static int menu696 = 2131821240;
        public static int menu637 = 2131821181;
        public static int menu814 = 2131821358;
        public static int menu339 = 2131820883;
        public static int menu527 = 2131821071;
        public static int menu819 = 2131821363;
        public static int menu516 = 2131821060;
        public static int menu449 = 2131820993;
        public static int menu456 = 2131821000;
        public static int menu323 = 2131820867;
        public static int menu725 = 2131821269;
        public static int menu660 = 2131821204;
        public static int menu375 = 2131820919;
        public static int menu766 = 2131821310;
        public static int menu818 = 2131821362;
        public static int menu854 = 2131821398;
        public static int menu337 = 2131820881;
        public static int menu684 = 2131821228;
        public static int menu427 = 2131820971;
        public static int menu952 = 2131821496;
        public static int menu593 = 2131821137;
        public static int menu742 = 2131821286;
        public static int menu575 = 2131821119;
        public static int menu651 = 2131821195;
        public static int menu587 = 2131821131;
        public static int menu857 = 2131821401;
        public static int menu420 = 2131820964;
        public static int menu438 = 2131820982;
        public static int menu400 = 2131820944;
        public static int menu940 = 2131821484;
        public static int menu331 = 2131820875;
        public static int menu517 = 2131821061;
        public static int menu504 = 2131821048;
        public static int menu472 = 2131821016;
        public static int menu913 = 2131821457;
        public static int menu874 = 2131821418;
        public static int menu919 = 2131821463;
        public static int menu461 = 2131821005;
        public static int menu715 = 2131821259;
        public static int menu938 = 2131821482;
        public static int menu653 = 2131821197;
        public static int menu722 = 2131821266;
        public static int menu630 = 2131821174;
        public static int menu939 = 2131821483;
        public static int menu828 = 2131821372;
        public static int menu906 = 2131821450;
        public static int menu448 = 2131820992;
        public static int menu506 = 2131821050;
        public static int menu881 = 2131821425;
        public static int menu497 = 2131821041;
        public static int menu772 = 2131821316;
        public static int menu905 = 2131821449;
        public static int menu384 = 2131820928;
        public static int menu613 = 2131821157;
        public static int menu935 = 2131821479;
        public static int menu477 = 2131821021;
        public static int menu924 = 2131821468;
        public static int menu439 = 2131820983;
        public static int menu483 = 2131821027;
        public static int menu738 = 2131821282;
        public static int menu852 = 2131821396;
        public static int menu853 = 2131821397;
        public static int menu347 = 2131820891;
        public static int menu849 = 2131821393;
        public static int menu932 = 2131821476;
        public static int menu692 = 2131821236;
        public static int menu926 = 2131821470;
        public static int menu687 = 2131821231;
        public static int menu646 = 2131821190;
        public static int menu788 = 2131821332;
        public static int menu318 = 2131820862;
        public static int menu677 = 2131821221;
        public static int menu611 = 2131821155;
        public static int menu657 = 2131821201;
        public static int menu782 = 2131821326;
        public static int menu641 = 2131821185;
        public static int menu673 = 2131821217;
        public static int menu515 = 2131821059;
        public static int menu925 = 2131821469;
        public static int menu623 = 2131821167;
        public static int menu836 = 2131821380;
        public static int menu693 = 2131821237;
        public static int menu930 = 2131821474;
        public static int menu669 = 2131821213;
        public static int menu538 = 2131821082;
        public static int menu668 = 2131821212;
        public static int menu937 = 2131821481;
        public static int menu825 = 2131821369;
        public static int menu707 = 2131821251;
        public static int menu580 = 2131821124;
        public static int menu844 = 2131821388;
        public static int menu389 = 2131820933;
        public static int menu762 = 2131821306;
        public static int menu403 = 2131820947;
        public static int menu502 = 2131821046;
        public static int menu436 = 2131820980;
        public static int menu689 = 2131821233;
        public static int menu317 = 2131820861;
        public static int menu466 = 2131821010;
        public static int menu674 = 2131821218;
        public static int menu530 = 2131821074;
        public static int menu799 = 2131821343;
        public static int menu735 = 2131821279;
        public static int menu451 = 2131820995;
        public static int menu750 = 2131821294;
        public static int menu954 = 2131821498;
        public static int menu916 = 2131821460;
        public static int menu753 = 2131821297;
        public static int menu421 = 2131820965;
        public static int menu556 = 2131821100;
        public static int menu804 = 2131821348;
        public static int menu585 = 2131821129;
        public static int menu823 = 2131821367;
        public static int menu383 = 2131820927;
        public static int menu831 = 2131821375;
        public static int menu513 = 2131821057;
        public static int menu608 = 2131821152;
        public static int menu554 = 2131821098;
        public static int menu494 = 2131821038;
        public static int menu667 = 2131821211;
        public static int menu416 = 2131820960;
        public static int menu581 = 2131821125;
        public static int menu545 = 2131821089;
        public static int menu352 = 2131820896;
        public static int menu636 = 2131821180;
        public static int menu480 = 2131821024;
        public static int menu425 = 2131820969;
        public static int menu706 = 2131821250;
        public static int menu846 = 2131821390;
        public static int menu364 = 2131820908;
        public static int menu756 = 2131821300;
        public static int menu388 = 2131820932;
        public static int menu903 = 2131821447;
        public static int menu862 = 2131821406;
        public static int menu396 = 2131820940;
        public static int menu600 = 2131821144;
        public static int menu644 = 2131821188;
        public static int menu824 = 2131821368;
        public static int menu562 = 2131821106;
        public static int menu471 = 2131821015;
        public static int menu626 = 2131821170;
        public static int menu413 = 2131820957;
        public static int menu401 = 2131820945;
        /**
         * Trace: 2131820544 plus 314 is 2131820858, between menu313 and menu315 by value.
         */
        public static int menu314 = 2131820858;
        public static int menu609 = 2131821153;
        public static int menu659 = 2131821203;
        public static int menu550 = 2131821094;
        public static int menu860 = 2131821404;
        public static int menu721 = 2131821265;
        public static int menu730 = 2131821274;
        public static int menu740 = 2131821284;
        public static int menu320 = 2131820864;
        /**
         * Last initializer in MenuIds. 2131820544 plus 892 is 2131821436. menu891 and menu893 hold
         * 2131821435 and 2131821437.
         */
        public static int menu892 = 2131821436;

        /**
         * Private constructor: MenuIds is final and is used only through its static fields.
         */
        private MenuIds() {
        }

    }

    /**
     * 字符串Id
     */
    public static final class StringIds {
        /**
         * StringIds has 46 entries, each equal to 2131886080 plus its suffix; this line's
         * 2131886080 plus 529 is 2131886609. The suffixes fall in three runs: 466 to 479 without
         * 468, 507 to 542 without 512, 519 to 522 and 525, and 555 to 557.
         */
        public static int string529 = 2131886609;
        /**
         * Trace: 2131886080 plus 518 is 2131886598. string519 to string522 are absent, so the next
         * value above it is string523's 2131886603, a step of 5.
         */
        public static int string518 = 2131886598;
        public static int string477 = 2131886557;
        /**
         * string557 at 2131886637 holds the largest value in this group and the largest literal in
         * the file, still below Integer.MAX_VALUE.
         */
        public static int string557 = 2131886637;
        public static int string532 = 2131886612;
        public static int string510 = 2131886590;
        /**
         * Trace: 2131886080 plus 467 is 2131886547. string468 does not appear, so string469's
         * 2131886549 sits two above this value.
         */
        public static int string467 = 2131886547;
        public static int string531 = 2131886611;
        public static int string556 = 2131886636;
        public static int string469 = 2131886549;
        public static int string527 = 2131886607;
        public static int string475 = 2131886555;
        public static int string537 = 2131886617;
        public static int string523 = 2131886603;
        public static int string517 = 2131886597;
        public static int string539 = 2131886619;
        public static int string535 = 2131886615;
        public static int string514 = 2131886594;
        public static int string471 = 2131886551;
        /**
         * string466, at 2131886546, holds the smallest value in this group: 2131886080 plus 466.
         */
        public static int string466 = 2131886546;
        public static int string507 = 2131886587;
        public static int string538 = 2131886618;
        public static int string513 = 2131886593;
        public static int string524 = 2131886604;
        public static int string534 = 2131886614;
        public static int string516 = 2131886596;
        public static int string472 = 2131886552;
        public static int string511 = 2131886591;
        /**
         * Trace: 2131886080 plus 509 is 2131886589. string510 and string511 continue to
         * 2131886591, and string512 is absent, so string513 follows at 2131886593.
         */
        public static int string509 = 2131886589;
        public static int string530 = 2131886610;
        public static int string508 = 2131886588;
        public static int string540 = 2131886620;
        public static int string542 = 2131886622;
        public static int string478 = 2131886558;
        /**
         * string555, string556 and string557 form the top run, at 2131886635 to 2131886637. After
         * string542's 2131886622, no entry falls between them.
         */
        public static int string555 = 2131886635;
        public static int string533 = 2131886613;
        public static int string528 = 2131886608;
        public static int string479 = 2131886559;
        public static int string526 = 2131886606;
        public static int string515 = 2131886595;
        public static int string536 = 2131886616;
        public static int string474 = 2131886554;
        public static int string473 = 2131886553;
        public static int string541 = 2131886621;
        public static int string470 = 2131886550;
        /**
         * Last initializer in StringIds. Trace: 2131886080 plus 476 is 2131886556, between
         * string475's 2131886555 and string477's 2131886557.
         */
        public static int string476 = 2131886556;

        /**
         * Private constructor: StringIds is final and has no instances, so its fields are reached
         * only by qualified static access.
         */
        private StringIds() {
        }

    }

}
