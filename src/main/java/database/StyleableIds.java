/*
 * Holds fixed int arrays of ids, built once in the static initializer when the class is first
 * loaded and shared by every caller. The class is abstract and all its members are static, so it
 * is used only through its fields. Each array is in ascending order, which obtainStyledAttributes
 * relies on. The position of an id in its array is the index used to read that attribute from the
 * returned TypedArray. Several arrays repeat the same ids, so editing one value leaves its copies
 * in other arrays unchanged.
 */
package database;

// Styleable attribute id arrays, as passed to obtainStyledAttributes.
public abstract class StyleableIds {
    public static final int[] iconResIds;
    public static final int[] attrWindowBackground;
    public static final int[] attrMinWidth;
    public static final int[] emptyIntArray;
    public static final int[] stateResIds;
    public static final int[] pressedResIds;
    public static final int[] checkResIds;
    public static final int[] listViewAttrs;
    public static final int[] viewAttrs;
    public static final int[] checkableAttrs;
    public static final int[] compoundButtonAttrs;
    public static final int[] popupAttrs;
    public static final int[] switchAttrs;
    public static final int[] marginAttrs;
    public static final int[] linearLayoutAttrs;
    public static final int[] actionBarAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] tabLayoutAttrs;
    public static final int[] progressAttrs;
    public static final int[] seekBarAttrs;
    public static final int[] searchViewAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] ratingBarAttrs;
    public static final int[] imageViewAttrs;
    public static final int[] textViewAttrs;
    public static final int[] editTextAttrs;
    public static final int[] buttonAttrs;
    public static final int[] pagerAttrs;
    public static final int[] menuAttrs;
    public static final int[] menuItemAttrs;
    public static final int[] dialogAttrs;
    public static final int[] fragmentAttrs;
    public static final int[] adapterViewAttrs;
    public static final int[] gridAttrs;
    public static final int[] cardAttrs;
    public static final int[] recyclerAttrs;
    public static final int[] drawerAttrs;
    public static final int[] expandableAttrs;
    public static final int[] chipAttrs;
    public static final int[] fabAttrs;
    public static final int[] snackbarAttrs;
    public static final int[] bottomNavAttrs;
    public static final int[] badgeAttrs;
    public static final int[] pagerIconResIds;
    public static final int[] colorAttrs;
    public static final int[] dividerAttrs;
    public static final int[] shapeAttrs;
    public static final int[] styleAttrs;
    public static final int[] themeAttrs;
    public static final int[] tooltipAttrs;
    public static final int[] scrollAttrs;
    public static final int[] alignAttrs;
    public static final int[] frameworkAttrs;
    public static final int[] checkedAttrs;
    public static final int[] fontAttrs;
    public static final int[] sliderAttrs;
    public static final int[] layoutParamAttrs;
    public static final int[] transitionAttrs;
    public static final int[] clipAttrs;
    public static final int[] animationAttrs;
    public static final int[] elevationAttrs;
    public static final int[] strokeAttrs;
    public static final int[] radioAttrs;
    public static final int[] ratioAttrs;

    static {
        // 29 ids; stateResIds and clipAttrs reuse several of them, so the same id sits at
        // different indexes in each array.
        iconResIds = new int[]{2130837558, 2130837559, 2130837560, 2130837601, 2130837602, 2130837603, 2130837604, 2130837605, 2130837606, 2130837610, 2130837615, 2130837619, 2130837638, 2130837662, 2130837663, 2130837664, 2130837665, 2130837666, 2130837674, 2130837677, 2130837705, 2130837728, 2130837740, 2130837743, 2130837744, 2130837778, 2130837781, 2130837841, 2130837850};
        // One id, also at index 0 of imageViewAttrs and adapterViewAttrs, so index 0 reads the
        // same attribute from all three.
        attrWindowBackground = new int[]{16842931};
        attrMinWidth = new int[]{16843071};
        // A shared zero-length array; any index into it is out of bounds.
        emptyIntArray = new int[0];
        // Six ids, five of which also appear in iconResIds; only 2130837583 is not in that array.
        stateResIds = new int[]{2130837558, 2130837559, 2130837583, 2130837662, 2130837781, 2130837850};
        pressedResIds = new int[]{2130837641, 2130837675};
        // Three consecutive ids, read at indexes 0 to 2.
        checkResIds = new int[]{2130837538, 2130837539, 2130837540};
        listViewAttrs = new int[]{16842994, 2130837572, 2130837573, 2130837694, 2130837695, 2130837725, 2130837765, 2130837766};
        viewAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Its second id, 16843161, is index 0 of compoundButtonAttrs and the only entry of
        // frameworkAttrs.
        checkableAttrs = new int[]{16842960, 16843161};
        compoundButtonAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
        popupAttrs = new int[]{16843033, 2130837772, 2130837839, 2130837840};
        switchAttrs = new int[]{16843074, 2130837836, 2130837837, 2130837838};
        // Seven ids; the first matches index 0 of linearLayoutAttrs.
        marginAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 21 ids; the last four also close layoutParamAttrs, and 2130837658 is shared with
        // pagerAttrs as well.
        linearLayoutAttrs = new int[]{16842804, 2130837553, 2130837554, 2130837555, 2130837556, 2130837557, 2130837623, 2130837624, 2130837625, 2130837626, 2130837628, 2130837629, 2130837630, 2130837631, 2130837647, 2130837649, 2130837658, 2130837680, 2130837689, 2130837819, 2130837830};
        // The longest array here, so an insertion shifts the TypedArray index of every later id,
        // and any reader that uses fixed indexes has to move with it.
        actionBarAttrs = new int[]{16842839, 16842926, 2130837504, 2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516, 2130837518, 2130837519, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524, 2130837525, 2130837526, 2130837527, 2130837528, 2130837529, 2130837530, 2130837531, 2130837532, 2130837533, 2130837534, 2130837537, 2130837541, 2130837542, 2130837543, 2130837544, 2130837552, 2130837564, 2130837565, 2130837566, 2130837567, 2130837568, 2130837569, 2130837575, 2130837576, 2130837579, 2130837580, 2130837588, 2130837589, 2130837590, 2130837591, 2130837592, 2130837593, 2130837594, 2130837595, 2130837596, 2130837598, 2130837607, 2130837612, 2130837613, 2130837614, 2130837620, 2130837622, 2130837633, 2130837634, 2130837635, 2130837636, 2130837637, 2130837664, 2130837672, 2130837690, 2130837691, 2130837692, 2130837693, 2130837696, 2130837697, 2130837698, 2130837699, 2130837700, 2130837701, 2130837702, 2130837703, 2130837704, 2130837736, 2130837737, 2130837738, 2130837739, 2130837741, 2130837748, 2130837749, 2130837750, 2130837751, 2130837757, 2130837758, 2130837759, 2130837760, 2130837769, 2130837770, 2130837785, 2130837820, 2130837821, 2130837822, 2130837823, 2130837824, 2130837825, 2130837826, 2130837827, 2130837828, 2130837829, 2130837851, 2130837852, 2130837853, 2130837854, 2130837860, 2130837862, 2130837863, 2130837864, 2130837865, 2130837866, 2130837867, 2130837868, 2130837869, 2130837870, 2130837871};
        // The first id is shared with dialogAttrs, fragmentAttrs and clipAttrs.
        toolbarAttrs = new int[]{16842927, 2130837550, 2130837551, 2130837673};
        tabLayoutAttrs = new int[]{2130837788, 2130837790, 2130837800, 2130837801, 2130837812, 2130837813, 2130837816};
        progressAttrs = new int[]{2130837545};
        seekBarAttrs = new int[]{2130837747, 2130837761};
        // The first id is also index 0 of menuItemAttrs.
        searchViewAttrs = new int[]{16843173, 16843551, 16844359, 2130837546, 2130837679};
        spinnerAttrs = new int[]{16843015, 2130837570, 2130837577, 2130837578};
        ratingBarAttrs = new int[]{2130837678, 2130837775};
        imageViewAttrs = new int[]{16842931, 2130837683, 2130837684, 2130837685, 2130837686, 2130837687, 2130837688};
        textViewAttrs = new int[]{2130837548, 2130837549, 2130837563, 2130837587, 2130837627, 2130837660, 2130837768, 2130837832};
        editTextAttrs = new int[]{2130837639, 2130837640};
        buttonAttrs = new int[]{2130837650, 2130837651, 2130837652, 2130837653, 2130837654, 2130837655, 2130837656};
        // Ten ids, the five smaller values first, as ascending order requires.
        pagerAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837648, 2130837657, 2130837658, 2130837659, 2130837859};
        menuAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        menuItemAttrs = new int[]{16843173, 16844052};
        dialogAttrs = new int[]{16842927, 16843639};
        // 16842948, at index 1 here, is index 0 of styleAttrs and the only entry of strokeAttrs.
        fragmentAttrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130837619, 2130837621, 2130837708, 2130837763};
        adapterViewAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
        gridAttrs = new int[]{16843436, 16843437};
        cardAttrs = new int[]{2130837581, 2130837670, 2130837671};
        // Five of these six ids, all but 16843232, also appear in drawerAttrs.
        recyclerAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        drawerAttrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130837517, 2130837535, 2130837536, 2130837547, 2130837600, 2130837667, 2130837668, 2130837730, 2130837762, 2130837855};
        expandableAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130837742, 2130837776};
        chipAttrs = new int[]{2130837710, 2130837711, 2130837712, 2130837716, 2130837717, 2130837721, 2130837722};
        fabAttrs = new int[]{2130837713, 2130837714, 2130837715};
        snackbarAttrs = new int[]{2130837719, 2130837720};
        bottomNavAttrs = new int[]{2130837723, 2130837724};
        badgeAttrs = new int[]{2130837718};
        // Its single id is also the third entry of chipAttrs.
        pagerIconResIds = new int[]{2130837712};
        // 16843126 at index 0 here is index 1 of scrollAttrs.
        colorAttrs = new int[]{16843126, 16843465, 2130837731};
        dividerAttrs = new int[]{2130837774};
        shapeAttrs = new int[]{2130837732, 2130837735};
        styleAttrs = new int[]{16842948, 16842987, 16842993, 2130837642, 2130837643, 2130837644, 2130837645, 2130837646, 2130837682, 2130837753, 2130837767, 2130837773};
        // 17 ids, read at indexes 0 to 16; index 0 is shared with animationAttrs.
        themeAttrs = new int[]{16842970, 16843039, 16843296, 16843364, 2130837582, 2130837599, 2130837611, 2130837661, 2130837669, 2130837681, 2130837745, 2130837746, 2130837755, 2130837756, 2130837777, 2130837782, 2130837861};
        tooltipAttrs = new int[]{2130837574, 2130837597, 2130837754};
        scrollAttrs = new int[]{16842930, 16843126, 16843131, 16843362, 2130837740};
        // Identical in content and order to viewAttrs, yet a separate array, so a change to one
        // does not reach the other.
        alignAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        frameworkAttrs = new int[]{16843161};
        // 14 ids; the third, 16843074, is also index 0 of switchAttrs.
        checkedAttrs = new int[]{16843044, 16843045, 16843074, 2130837764, 2130837771, 2130837783, 2130837784, 2130837786, 2130837833, 2130837834, 2130837835, 2130837856, 2130837857, 2130837858};
        // 16842994 at index 1 is also index 0 of listViewAttrs and index 1 of ratioAttrs.
        fontAttrs = new int[]{16842754, 16842994, 16843087};
        // 25 ids, so TypedArray indexes run from 0 to 24.
        sliderAttrs = new int[]{2130837787, 2130837789, 2130837791, 2130837792, 2130837793, 2130837794, 2130837795, 2130837796, 2130837797, 2130837798, 2130837799, 2130837802, 2130837803, 2130837804, 2130837805, 2130837806, 2130837807, 2130837808, 2130837809, 2130837810, 2130837811, 2130837814, 2130837815, 2130837817, 2130837818};
        // 16 ids; the last four are the same as the last four of linearLayoutAttrs.
        layoutParamAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130837649, 2130837658, 2130837819, 2130837830};
        transitionAttrs = new int[]{2130837609};
        // 30 ids; the six consecutive ids from 2130837601, and 2130837705, 2130837740, 2130837778
        // and 2130837841, also belong to iconResIds.
        clipAttrs = new int[]{16842927, 16843072, 2130837571, 2130837584, 2130837585, 2130837601, 2130837602, 2130837603, 2130837604, 2130837605, 2130837606, 2130837705, 2130837706, 2130837707, 2130837709, 2130837726, 2130837727, 2130837740, 2130837778, 2130837779, 2130837780, 2130837841, 2130837842, 2130837843, 2130837844, 2130837845, 2130837846, 2130837847, 2130837848, 2130837849};
        // 16842970 at index 1 is also index 0 of themeAttrs.
        animationAttrs = new int[]{16842752, 16842970, 2130837733, 2130837734, 2130837831};
        elevationAttrs = new int[]{16842964, 2130837561, 2130837562};
        strokeAttrs = new int[]{16842948};
        radioAttrs = new int[]{2130837586};
        // Its first id also appears in checkableAttrs, recyclerAttrs and drawerAttrs.
        ratioAttrs = new int[]{16842960, 16842994, 16842995};
    }
}
