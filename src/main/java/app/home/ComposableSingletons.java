/*
 * Holds 54 shared ComposableLambda wrappers, built once in the static initializer when the class
 * is first initialized, each pairing an integer key with one constant content object. 29 wrap
 * ProfileButtonContent constants, 22 wrap ProfileDialogContent2 pages PAGE_0 to PAGE_21 once each,
 * two wrap the TextButtonContent buttons and one wraps EmptyItemsContent.INSTANCE. Every wrapper
 * here passes false as its third argument. Because each field is static final, every read returns
 * the same wrapper object.
 */
package app.home;

import app.collections.persistent.ComposableLambda;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves as a
 * holder for the wrappers.
 */
public abstract class ComposableSingletons {

    /**
     * Fields are declared in the text order of their names (lambda1, lambda10, lambda11 and so
     * on), while the static block assigns them in numeric order; a field's number says nothing
     * about the content it wraps.
     */
    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda10;

    public static final ComposableLambda lambda11;

    public static final ComposableLambda lambda12;

    public static final ComposableLambda lambda13;

    public static final ComposableLambda lambda14;

    public static final ComposableLambda lambda15;

    public static final ComposableLambda lambda16;

    public static final ComposableLambda lambda17;

    public static final ComposableLambda lambda18;

    public static final ComposableLambda lambda19;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda20;

    public static final ComposableLambda lambda21;

    public static final ComposableLambda lambda22;

    public static final ComposableLambda lambda23;

    public static final ComposableLambda lambda24;

    public static final ComposableLambda lambda25;

    public static final ComposableLambda lambda26;

    public static final ComposableLambda lambda27;

    public static final ComposableLambda lambda28;

    public static final ComposableLambda lambda29;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda30;

    public static final ComposableLambda lambda31;

    public static final ComposableLambda lambda32;

    public static final ComposableLambda lambda33;

    public static final ComposableLambda lambda34;

    public static final ComposableLambda lambda35;

    public static final ComposableLambda lambda36;

    public static final ComposableLambda lambda37;

    public static final ComposableLambda lambda38;

    public static final ComposableLambda lambda39;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda40;

    public static final ComposableLambda lambda41;

    public static final ComposableLambda lambda42;

    public static final ComposableLambda lambda43;

    public static final ComposableLambda lambda44;

    public static final ComposableLambda lambda45;

    public static final ComposableLambda lambda46;

    public static final ComposableLambda lambda47;

    public static final ComposableLambda lambda48;

    public static final ComposableLambda lambda49;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda50;

    public static final ComposableLambda lambda51;

    public static final ComposableLambda lambda52;

    public static final ComposableLambda lambda53;

    public static final ComposableLambda lambda54;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    static {
        // Each pair of lines reads one constant into a local and wraps it; every field is static
        // final, so each must be assigned exactly once in this block or the class will not
        // compile.
        ProfileButtonContent profileButtonContent = ProfileButtonContent.ContentSections;
        lambda1 = new ComposableLambda(-1425665718, profileButtonContent, false);
        ProfileDialogContent2 profileDialogContent2 = ProfileDialogContent2.PAGE_2;
        // Page numbers and field numbers do not line up: lambda2 wraps PAGE_2, but lambda4 wraps
        // PAGE_11 and lambda14 wraps PAGE_0, so check the assignment rather than infer from either
        // number.
        lambda2 = new ComposableLambda(1191724827, profileDialogContent2, false);
        ProfileButtonContent profileButtonContent2 = ProfileButtonContent.CancelAddSource;
        lambda3 = new ComposableLambda(935525018, profileButtonContent2, false);
        ProfileDialogContent2 profileDialogContent22 = ProfileDialogContent2.PAGE_11;
        lambda4 = new ComposableLambda(-385890529, profileDialogContent22, false);
        ProfileButtonContent profileButtonContent3 = ProfileButtonContent.AddProfileButton;
        lambda5 = new ComposableLambda(1774369299, profileButtonContent3, false);
        ProfileButtonContent profileButtonContent4 = ProfileButtonContent.OpenDetails;
        lambda6 = new ComposableLambda(-249391886, profileButtonContent4, false);
        ProfileButtonContent profileButtonContent5 = ProfileButtonContent.DetailsButton;
        lambda7 = new ComposableLambda(-1768234774, profileButtonContent5, false);
        TextButtonContent textButtonContent = TextButtonContent.removeFromContinueButton;
        // lambda8 and lambda9 wrap the two TextButtonContent constants; removeFromContinueButton,
        // kind 1, comes before openLiveTvButton, kind 0.
        lambda8 = new ComposableLambda(561127728, textButtonContent, false);
        TextButtonContent textButtonContent2 = TextButtonContent.openLiveTvButton;
        lambda9 = new ComposableLambda(-2052541593, textButtonContent2, false);
        ProfileButtonContent profileButtonContent6 = ProfileButtonContent.AddToMyList;
        lambda10 = new ComposableLambda(635609812, profileButtonContent6, false);
        ProfileButtonContent profileButtonContent7 = ProfileButtonContent.ApproveForKids;
        lambda11 = new ComposableLambda(934656409, profileButtonContent7, false);
        ProfileButtonContent profileButtonContent8 = ProfileButtonContent.AddButton;
        lambda12 = new ComposableLambda(-1343916287, profileButtonContent8, false);
        ProfileButtonContent profileButtonContent9 = ProfileButtonContent.CancelButton;
        lambda13 = new ComposableLambda(821116547, profileButtonContent9, false);
        ProfileDialogContent2 profileDialogContent23 = ProfileDialogContent2.PAGE_0;
        // PAGE_0 and PAGE_1 are first wrapped here, after PAGE_2 and PAGE_11 earlier in the block.
        lambda14 = new ComposableLambda(-2043871800, profileDialogContent23, false);
        ProfileDialogContent2 profileDialogContent24 = ProfileDialogContent2.PAGE_1;
        lambda15 = new ComposableLambda(1867630926, profileDialogContent24, false);
        ProfileButtonContent profileButtonContent10 = ProfileButtonContent.CopyApprovedCatalog;
        lambda16 = new ComposableLambda(-169420071, profileButtonContent10, false);
        ProfileButtonContent profileButtonContent11 = ProfileButtonContent.EditButton;
        lambda17 = new ComposableLambda(712137735, profileButtonContent11, false);
        ProfileButtonContent profileButtonContent12 = ProfileButtonContent.ClearApprovedCatalog;
        lambda18 = new ComposableLambda(56096072, profileButtonContent12, false);
        ProfileButtonContent profileButtonContent13 = ProfileButtonContent.DeleteButton;
        lambda19 = new ComposableLambda(-1345534465, profileButtonContent13, false);
        ProfileButtonContent profileButtonContent14 = ProfileButtonContent.CloseButton;
        lambda20 = new ComposableLambda(1570470061, profileButtonContent14, false);
        ProfileButtonContent profileButtonContent15 = ProfileButtonContent.SaveButton;
        lambda21 = new ComposableLambda(-536608130, profileButtonContent15, false);
        ProfileButtonContent profileButtonContent16 = ProfileButtonContent.CancelEdit;
        lambda22 = new ComposableLambda(-627918336, profileButtonContent16, false);
        ProfileDialogContent2 profileDialogContent25 = ProfileDialogContent2.PAGE_3;
        // From PAGE_3 on, pages are wrapped in rising order with button wrappers between them, up
        // to PAGE_21 in lambda54; PAGE_11 is the one page skipped here because lambda4 already
        // holds it.
        lambda23 = new ComposableLambda(-1494101691, profileDialogContent25, false);
        ProfileDialogContent2 profileDialogContent26 = ProfileDialogContent2.PAGE_4;
        lambda24 = new ComposableLambda(-159945525, profileDialogContent26, false);
        ProfileButtonContent profileButtonContent17 = ProfileButtonContent.DeleteConfirm;
        // DeleteConfirm and CancelDelete sit next to each other, as do ClearButton and CancelClear
        // below; each is its own field with its own key.
        lambda25 = new ComposableLambda(2042760575, profileButtonContent17, false);
        ProfileButtonContent profileButtonContent18 = ProfileButtonContent.CancelDelete;
        lambda26 = new ComposableLambda(1951450369, profileButtonContent18, false);
        ProfileDialogContent2 profileDialogContent27 = ProfileDialogContent2.PAGE_5;
        lambda27 = new ComposableLambda(-1107871737, profileDialogContent27, false);
        ProfileButtonContent profileButtonContent19 = ProfileButtonContent.ClearButton;
        lambda28 = new ComposableLambda(327161984, profileButtonContent19, false);
        ProfileButtonContent profileButtonContent20 = ProfileButtonContent.CancelClear;
        lambda29 = new ComposableLambda(235851778, profileButtonContent20, false);
        ProfileDialogContent2 profileDialogContent28 = ProfileDialogContent2.PAGE_6;
        lambda30 = new ComposableLambda(-630331577, profileDialogContent28, false);
        ProfileDialogContent2 profileDialogContent29 = ProfileDialogContent2.PAGE_7;
        lambda31 = new ComposableLambda(-138637439, profileDialogContent29, false);
        ProfileDialogContent2 profileDialogContent210 = ProfileDialogContent2.PAGE_8;
        lambda32 = new ComposableLambda(-1601888453, profileDialogContent210, false);
        ProfileButtonContent profileButtonContent21 = ProfileButtonContent.AddSource;
        lambda33 = new ComposableLambda(-442848352, profileButtonContent21, false);
        ProfileButtonContent profileButtonContent22 = ProfileButtonContent.NotNowButton;
        lambda34 = new ComposableLambda(1722184482, profileButtonContent22, false);
        ProfileDialogContent2 profileDialogContent211 = ProfileDialogContent2.PAGE_9;
        lambda35 = new ComposableLambda(-1142803865, profileDialogContent211, false);
        ProfileDialogContent2 profileDialogContent212 = ProfileDialogContent2.PAGE_10;
        lambda36 = new ComposableLambda(2087196200, profileDialogContent212, false);
        ProfileButtonContent profileButtonContent23 = ProfileButtonContent.SaveChanges;
        // The three profile actions SaveChanges, DeleteProfile and CancelProfile follow one
        // another in lambda37 to lambda39.
        lambda37 = new ComposableLambda(408418256, profileButtonContent23, false);
        ProfileButtonContent profileButtonContent24 = ProfileButtonContent.DeleteProfile;
        lambda38 = new ComposableLambda(1359103722, profileButtonContent24, false);
        ProfileButtonContent profileButtonContent25 = ProfileButtonContent.CancelProfile;
        lambda39 = new ComposableLambda(1258635219, profileButtonContent25, false);
        ProfileDialogContent2 profileDialogContent213 = ProfileDialogContent2.PAGE_12;
        lambda40 = new ComposableLambda(1457435049, profileDialogContent213, false);
        ProfileDialogContent2 profileDialogContent214 = ProfileDialogContent2.PAGE_13;
        lambda41 = new ComposableLambda(1157944419, profileDialogContent214, false);
        ProfileButtonContent profileButtonContent26 = ProfileButtonContent.DoneButton;
        lambda42 = new ComposableLambda(386886246, profileButtonContent26, false);
        ProfileDialogContent2 profileDialogContent215 = ProfileDialogContent2.PAGE_14;
        lambda43 = new ComposableLambda(852978817, profileDialogContent215, false);
        ProfileDialogContent2 profileDialogContent216 = ProfileDialogContent2.PAGE_15;
        lambda44 = new ComposableLambda(1663498431, profileDialogContent216, false);
        ProfileButtonContent profileButtonContent27 = ProfileButtonContent.CloseDetails;
        lambda45 = new ComposableLambda(1885382894, profileButtonContent27, false);
        ProfileDialogContent2 profileDialogContent217 = ProfileDialogContent2.PAGE_16;
        lambda46 = new ComposableLambda(1619897587, profileDialogContent217, false);
        ProfileDialogContent2 profileDialogContent218 = ProfileDialogContent2.PAGE_17;
        lambda47 = new ComposableLambda(1503580149, profileDialogContent218, false);
        ProfileButtonContent profileButtonContent28 = ProfileButtonContent.OkButton;
        lambda48 = new ComposableLambda(612991240, profileButtonContent28, false);
        ProfileDialogContent2 profileDialogContent219 = ProfileDialogContent2.PAGE_18;
        lambda49 = new ComposableLambda(-456865629, profileDialogContent219, false);
        ProfileDialogContent2 profileDialogContent220 = ProfileDialogContent2.PAGE_19;
        lambda50 = new ComposableLambda(214967265, profileDialogContent220, false);
        ProfileButtonContent profileButtonContent29 = ProfileButtonContent.ManageKidsProfile;
        // ManageKidsProfile is the last ProfileButtonContent wrapper, making 29 in all.
        lambda51 = new ComposableLambda(994052966, profileButtonContent29, false);
        ProfileDialogContent2 profileDialogContent221 = ProfileDialogContent2.PAGE_20;
        lambda52 = new ComposableLambda(-446593449, profileDialogContent221, false);
        EmptyItemsContent emptyItemsContent = EmptyItemsContent.INSTANCE;
        // lambda53 is the only wrapper around EmptyItemsContent.INSTANCE, so every read of it
        // shares that single content object.
        lambda53 = new ComposableLambda(128860347, emptyItemsContent, false);
        ProfileDialogContent2 profileDialogContent222 = ProfileDialogContent2.PAGE_21;
        // Last assignment; a further wrapper needs its own static final field and an assignment in
        // this block.
        lambda54 = new ComposableLambda(185039749, profileDialogContent222, false);
    }
}
