/*
 * Builds a fixed set of theme color objects once, when the class is initialized, and exposes six
 * of them as public static fields: four ColorScheme instances and two ComponentColorScheme
 * instances. Each color comes from ColorUtil.fromLong or ColorUtil.fromInt applied to a literal
 * and is grouped into a small holder object per role. Those holders are nested into style objects,
 * and the style objects are nested into the schemes, so data flows one way from literals to the
 * six public fields. Java runs these static initializers in declaration order, so every field must
 * be declared below each field it reads.
 */
package app.theme;

/**
 * Final class whose state is only static fields assigned at class initialization; nothing here
 * reassigns them, so every reader of a public field gets the same object. No constructor is
 * declared, so Java supplies the implicit one, and no shown code creates an instance. If any
 * constructor or ColorUtil call throws during static initialization, class loading fails with
 * ExceptionInInitializerError and every public scheme becomes unreachable.
 */
public final class ColorSchemes {

    /* ============================================================
     *  PRIMARY COLORS
     * ============================================================ */
    private static final PrimaryColors primaryLight =
            new PrimaryColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L), ColorUtil.fromLong(4290514237L), ColorUtil.fromLong(4292757359L)
            );

    /**
     * Dark counterpart of primaryLight, with the same four-argument shape and different literals.
     * The same four values, in the same order, are repeated in primaryFixedDark, and the first
     * three are repeated in onContainerDark.
     */
    private static final PrimaryColors primaryDark =
            new PrimaryColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L), ColorUtil.fromLong(4294800768L), ColorUtil.fromLong(4292952656L)
            );

    /**
     * Passes exactly the literals of primaryLight but builds a separate object, so
     * lightMediumContrastScheme receives the same primary values as lightScheme. The two fields
     * are independent, so a change meant for both schemes has to be made in both declarations.
     */
    private static final PrimaryColors primaryLightMedium =
            new PrimaryColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L), ColorUtil.fromLong(4290514237L), ColorUtil.fromLong(4292757359L)
            );

    /**
     * Copies primaryDark argument for argument into a distinct object. It only reaches
     * darkMediumContrastScheme, so editing primaryDark alone leaves the medium scheme on the old
     * values.
     */
    private static final PrimaryColors primaryDarkMedium =
            new PrimaryColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L), ColorUtil.fromLong(4294800768L), ColorUtil.fromLong(4292952656L)
            );

    /* ============================================================
     *  SECONDARY COLORS
     * ============================================================ */
    private static final SecondaryColors secondaryLight =
            new SecondaryColors(
                    ColorUtil.fromLong(4293128171L), ColorUtil.fromLong(4279522367L), ColorUtil.fromLong(4279594318L), ColorUtil.fromLong(4281502057L)
            );

    /**
     * Dark secondary holder. secondaryFixedDark repeats these four values, and surfaceDimDark
     * reuses them with the second value inserted again in its fourth slot.
     */
    private static final SecondaryColors secondaryDark =
            new SecondaryColors(
                    ColorUtil.fromLong(4279382314L), ColorUtil.fromLong(4283557028L), ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4279734879L)
            );

    /**
     * Same literals as secondaryLight in a separate object, feeding only
     * lightMediumContrastScheme.
     */
    private static final SecondaryColors secondaryLightMedium =
            new SecondaryColors(
                    ColorUtil.fromLong(4293128171L), ColorUtil.fromLong(4279522367L), ColorUtil.fromLong(4279594318L), ColorUtil.fromLong(4281502057L)
            );

    /**
     * Same literals as secondaryDark in a separate object, feeding only darkMediumContrastScheme.
     */
    private static final SecondaryColors secondaryDarkMedium =
            new SecondaryColors(
                    ColorUtil.fromLong(4279382314L), ColorUtil.fromLong(4283557028L), ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4279734879L)
            );

    /* ============================================================
     *  TERTIARY COLORS
     * ============================================================ */
    private static final TertiaryColors tertiaryLight =
            new TertiaryColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L), ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4289297417L)
            );

    /**
     * Dark tertiary holder. Its four values reappear unchanged in tertiaryFixedDark and
     * onSurfaceDark, and with the second value repeated fourth in surfaceTintDark.
     */
    private static final TertiaryColors tertiaryDark =
            new TertiaryColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L), ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4289303114L)
            );

    /**
     * Copy of tertiaryLight's literals, used only by lightMediumContrastScheme.
     */
    private static final TertiaryColors tertiaryLightMedium =
            new TertiaryColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L), ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4289297417L)
            );

    /**
     * Copy of tertiaryDark's literals, used only by darkMediumContrastScheme.
     */
    private static final TertiaryColors tertiaryDarkMedium =
            new TertiaryColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L), ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4289303114L)
            );

    /* ============================================================
     *  ERROR COLORS
     * ============================================================ */
    private static final ErrorColors errorLight =
            new ErrorColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Its four values are the same as inverseDark's, in the same order. They also appear as the
     * first, second, third and fifth arguments of surfaceContainerDark. extendedAccentDark shares
     * only its second and third values.
     */
    private static final ErrorColors errorDark =
            new ErrorColors(
                    ColorUtil.fromLong(4282205264L), ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4287337889L)
            );

    /**
     * Copy of errorLight's literals; errorLight's four values also match inverseLight and the
     * first four arguments of extendedAccentLight.
     */
    private static final ErrorColors errorLightMedium =
            new ErrorColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of errorDark's literals, feeding only darkMediumContrastScheme.
     */
    private static final ErrorColors errorDarkMedium =
            new ErrorColors(
                    ColorUtil.fromLong(4282205264L), ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4287337889L)
            );

    /* ============================================================
     *  BACKGROUND COLORS
     * ============================================================ */
    private static final BackgroundColors backgroundLight =
            new BackgroundColors(
                    ColorUtil.fromLong(4278408158L), ColorUtil.fromLong(4278665640L), ColorUtil.fromLong(4278794381L), ColorUtil.fromLong(4278794381L)
            );

    /**
     * As in backgroundLight, the third and fourth arguments are the same literal, so those two
     * slots resolve to one color in both themes. Give them separate literals if they must differ.
     */
    private static final BackgroundColors backgroundDark =
            new BackgroundColors(
                    ColorUtil.fromLong(4285644023L), ColorUtil.fromLong(4289123834L), ColorUtil.fromLong(4290896636L), ColorUtil.fromLong(4290896636L)
            );

    /**
     * Copy of backgroundLight's literals, third and fourth still equal.
     */
    private static final BackgroundColors backgroundLightMedium =
            new BackgroundColors(
                    ColorUtil.fromLong(4278408158L), ColorUtil.fromLong(4278665640L), ColorUtil.fromLong(4278794381L), ColorUtil.fromLong(4278794381L)
            );

    /**
     * Copy of backgroundDark's literals, third and fourth still equal.
     */
    private static final BackgroundColors backgroundDarkMedium =
            new BackgroundColors(
                    ColorUtil.fromLong(4285644023L), ColorUtil.fromLong(4289123834L), ColorUtil.fromLong(4290896636L), ColorUtil.fromLong(4290896636L)
            );

    /* ============================================================
     *  SURFACE COLORS
     * ============================================================ */
    private static final SurfaceColors surfaceLight =
            new SurfaceColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4292021570L),
                    ColorUtil.fromLong(4279662933L), ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4292021570L)
            );

    /**
     * The second and fifth arguments are one literal, matching the pattern in surfaceLight. The
     * first and fourth values equal errorDark's second and third, and the third equals
     * secondaryDark's third.
     */
    private static final SurfaceColors surfaceDark =
            new SurfaceColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4294795116L),
                    ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4289705663L),
                    ColorUtil.fromLong(4294795116L)
            );

    /**
     * Copy of surfaceLight's five literals for the medium light scheme.
     */
    private static final SurfaceColors surfaceLightMedium =
            new SurfaceColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4292021570L),
                    ColorUtil.fromLong(4279662933L), ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4292021570L)
            );

    /**
     * Copy of surfaceDark's five literals for the medium dark scheme.
     */
    private static final SurfaceColors surfaceDarkMedium =
            new SurfaceColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4294795116L),
                    ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4289705663L),
                    ColorUtil.fromLong(4294795116L)
            );

    /* ============================================================
     *  SHADOW COLOR
     * ============================================================ */
    private static final ShadowColor shadowLight =
            new ShadowColor(ColorUtil.fromLong(4289705663L));

    /**
     * One-color holder. Its value is the same literal as outlineDark's second argument and
     * containerDark's third.
     */
    private static final ShadowColor shadowDark =
            new ShadowColor(ColorUtil.fromLong(4286088338L));

    /**
     * Same literal as shadowLight in a distinct holder.
     */
    private static final ShadowColor shadowLightMedium =
            new ShadowColor(ColorUtil.fromLong(4289705663L));

    /**
     * Same literal as shadowDark in a distinct holder.
     */
    private static final ShadowColor shadowDarkMedium =
            new ShadowColor(ColorUtil.fromLong(4286088338L));

    /* ============================================================
     *  OUTLINE COLORS
     * ============================================================ */
    private static final OutlineColors outlineLight =
            new OutlineColors(ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4286088338L));

    /**
     * The second argument equals outlineLight's second, so only the first color changes between
     * light and dark. This field must stay above extendedAccentDark, which takes it as an
     * argument; moving it below is an illegal forward reference and will not compile.
     */
    private static final OutlineColors outlineDark =
            new OutlineColors(ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4286088338L));

    /**
     * A separate object with outlineLight's values. extendedAccentLightMedium is built from this
     * field, not from outlineLight, so an edit to outlineLight alone does not reach the medium
     * light scheme.
     */
    private static final OutlineColors outlineLightMedium =
            new OutlineColors(ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4286088338L));

    /**
     * Mirrors outlineDark for extendedAccentDarkMedium; the same rule applies, and both fields
     * must be edited to keep dark and medium dark in step.
     */
    private static final OutlineColors outlineDarkMedium =
            new OutlineColors(ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4286088338L));

    /* ============================================================
     *  INVERSE COLORS
     * ============================================================ */
    private static final InverseColors inverseLight =
            new InverseColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Holds errorDark's four values in the same order. It reaches darkScheme only through
     * buttonsDark, as that holder's first argument.
     */
    private static final InverseColors inverseDark =
            new InverseColors(
                    ColorUtil.fromLong(4282205264L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4287337889L)
            );

    /**
     * Copy of inverseLight's literals, consumed by buttonsLightMedium.
     */
    private static final InverseColors inverseLightMedium =
            new InverseColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of inverseDark's literals, consumed by buttonsDarkMedium.
     */
    private static final InverseColors inverseDarkMedium =
            new InverseColors(
                    ColorUtil.fromLong(4282205264L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4287337889L)
            );


    /* ============================================================
     *  PRIMARY FIXED COLORS
     * ============================================================ */
    private static final PrimaryFixedColors primaryFixedLight =
            new PrimaryFixedColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L),
                    ColorUtil.fromLong(4290514237L), ColorUtil.fromLong(4292757359L)
            );

    /**
     * Exact copy of primaryDark's values in a distinct object. darkScheme receives primaryDark
     * directly and this field through buttonsDark, so editing only one of them lets the primary
     * slot and the button styles diverge.
     */
    private static final PrimaryFixedColors primaryFixedDark =
            new PrimaryFixedColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L),
                    ColorUtil.fromLong(4294800768L), ColorUtil.fromLong(4292952656L)
            );

    /**
     * Copy of primaryLight's literals for buttonsLightMedium.
     */
    private static final PrimaryFixedColors primaryFixedLightMedium =
            new PrimaryFixedColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L),
                    ColorUtil.fromLong(4290514237L), ColorUtil.fromLong(4292757359L)
            );

    /**
     * Copy of primaryDark's literals for buttonsDarkMedium.
     */
    private static final PrimaryFixedColors primaryFixedDarkMedium =
            new PrimaryFixedColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L),
                    ColorUtil.fromLong(4294800768L), ColorUtil.fromLong(4292952656L)
            );


    /* ============================================================
     *  SECONDARY FIXED COLORS
     * ============================================================ */
    private static final SecondaryFixedColors secondaryFixedLight =
            new SecondaryFixedColors(
                    ColorUtil.fromLong(4293128171L), ColorUtil.fromLong(4279522367L),
                    ColorUtil.fromLong(4279594318L), ColorUtil.fromLong(4281502057L)
            );

    /**
     * Same four values as secondaryDark. It reaches darkScheme only via buttonsDark, as the third
     * argument there.
     */
    private static final SecondaryFixedColors secondaryFixedDark =
            new SecondaryFixedColors(
                    ColorUtil.fromLong(4279382314L), ColorUtil.fromLong(4283557028L),
                    ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4279734879L)
            );

    /**
     * Copy of secondaryLight's literals for buttonsLightMedium.
     */
    private static final SecondaryFixedColors secondaryFixedLightMedium =
            new SecondaryFixedColors(
                    ColorUtil.fromLong(4293128171L), ColorUtil.fromLong(4279522367L),
                    ColorUtil.fromLong(4279594318L), ColorUtil.fromLong(4281502057L)
            );

    /**
     * Copy of secondaryDark's literals for buttonsDarkMedium.
     */
    private static final SecondaryFixedColors secondaryFixedDarkMedium =
            new SecondaryFixedColors(
                    ColorUtil.fromLong(4279382314L), ColorUtil.fromLong(4283557028L),
                    ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4279734879L)
            );


    /* ============================================================
     *  TERTIARY FIXED COLORS
     * ============================================================ */
    private static final TertiaryFixedColors tertiaryFixedLight =
            new TertiaryFixedColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4289297417L)
            );

    /**
     * Same four values as tertiaryDark and onSurfaceDark. It is the last argument of buttonsDark.
     */
    private static final TertiaryFixedColors tertiaryFixedDark =
            new TertiaryFixedColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4289303114L)
            );

    /**
     * Copy of tertiaryLight's literals for buttonsLightMedium.
     */
    private static final TertiaryFixedColors tertiaryFixedLightMedium =
            new TertiaryFixedColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4289297417L)
            );

    /**
     * Copy of tertiaryDark's literals for buttonsDarkMedium.
     */
    private static final TertiaryFixedColors tertiaryFixedDarkMedium =
            new TertiaryFixedColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4289303114L)
            );


    /* ============================================================
     *  CONTAINER COLORS
     * ============================================================ */
    private static final ContainerColors containerLight =
            new ContainerColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Three-color holder whose third literal is shared with containerLight, so only the first two
     * change by theme. It pairs with onContainerDark in chipDark.
     */
    private static final ContainerColors containerDark =
            new ContainerColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of containerLight's values for chipLightMedium.
     */
    private static final ContainerColors containerLightMedium =
            new ContainerColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of containerDark's values for chipDarkMedium.
     */
    private static final ContainerColors containerDarkMedium =
            new ContainerColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L)
            );


    /* ============================================================
     *  ONCONTAINER COLORS
     * ============================================================ */
    private static final OnContainerColors onContainerLight =
            new OnContainerColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L), ColorUtil.fromLong(4290514237L)
            );

    /**
     * Takes the first three values of primaryDark in order and drops the fourth. Changing
     * primaryDark does not update this field, because the literals are written out again here.
     */
    private static final OnContainerColors onContainerDark =
            new OnContainerColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L), ColorUtil.fromLong(4294800768L)
            );

    /**
     * Copy of onContainerLight's values for chipLightMedium.
     */
    private static final OnContainerColors onContainerLightMedium =
            new OnContainerColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L), ColorUtil.fromLong(4290514237L)
            );

    /**
     * Copy of onContainerDark's values for chipDarkMedium.
     */
    private static final OnContainerColors onContainerDarkMedium =
            new OnContainerColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L), ColorUtil.fromLong(4294800768L)
            );


    /* ============================================================
     *  SURFACE VARIANT COLORS
     * ============================================================ */
    private static final SurfaceVariantColors surfaceVariantLight =
            new SurfaceVariantColors(
                    ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Same four values as scrimDark, and its first three also open inverseSurfaceDark. The fourth
     * literal is shared with surfaceVariantLight. It goes into cardDark.
     */
    private static final SurfaceVariantColors surfaceVariantDark =
            new SurfaceVariantColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of surfaceVariantLight's values for cardLightMedium.
     */
    private static final SurfaceVariantColors surfaceVariantLightMedium =
            new SurfaceVariantColors(
                    ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of surfaceVariantDark's values for cardDarkMedium.
     */
    private static final SurfaceVariantColors surfaceVariantDarkMedium =
            new SurfaceVariantColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L)
            );


    /* ============================================================
     *  ONSURFACE COLORS
     * ============================================================ */
    private static final OnSurfaceColors onSurfaceLight =
            new OnSurfaceColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4289297417L)
            );

    /**
     * Repeats tertiaryDark's four values and pairs with surfaceVariantDark inside cardDark.
     */
    private static final OnSurfaceColors onSurfaceDark =
            new OnSurfaceColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4289303114L)
            );

    /**
     * Copy of onSurfaceLight's values for cardLightMedium.
     */
    private static final OnSurfaceColors onSurfaceLightMedium =
            new OnSurfaceColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4289297417L)
            );

    /**
     * Copy of onSurfaceDark's values for cardDarkMedium.
     */
    private static final OnSurfaceColors onSurfaceDarkMedium =
            new OnSurfaceColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4289303114L)
            );


    /* ============================================================
     *  SCRIM COLORS
     * ============================================================ */
    private static final ScrimColors scrimLight =
            new ScrimColors(
                    ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Identical values to surfaceVariantDark. It reaches darkScheme through dialogDark, as that
     * holder's first argument.
     */
    private static final ScrimColors scrimDark =
            new ScrimColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of scrimLight's values for dialogLightMedium.
     */
    private static final ScrimColors scrimLightMedium =
            new ScrimColors(
                    ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of scrimDark's values for dialogDarkMedium.
     */
    private static final ScrimColors scrimDarkMedium =
            new ScrimColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L)
            );


    /* ============================================================
     *  INVERSE SURFACE COLORS
     * ============================================================ */
    private static final InverseSurfaceColors inverseSurfaceLight =
            new InverseSurfaceColors(
                    ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4292757359L)
            );

    /**
     * The first three values match surfaceVariantDark, and the fourth is primaryDark's fourth
     * value. The light version follows the same rule with surfaceVariantLight and primaryLight.
     */
    private static final InverseSurfaceColors inverseSurfaceDark =
            new InverseSurfaceColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4292952656L)
            );

    /**
     * Copy of inverseSurfaceLight's values for dialogLightMedium.
     */
    private static final InverseSurfaceColors inverseSurfaceLightMedium =
            new InverseSurfaceColors(
                    ColorUtil.fromLong(4294967295L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4292757359L)
            );

    /**
     * Copy of inverseSurfaceDark's values for dialogDarkMedium.
     */
    private static final InverseSurfaceColors inverseSurfaceDarkMedium =
            new InverseSurfaceColors(
                    ColorUtil.fromLong(4281019960L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4292952656L)
            );


    /* ============================================================
     *  SURFACE CONTAINER COLORS
     * ============================================================ */
    private static final SurfaceContainerColors surfaceContainerLight =
            new SurfaceContainerColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4286088338L)
            );

    /**
     * Five-color holder built from errorDark's values (e1, e2, e3, e4) as e1, e2, e3, e2, e4. The
     * light holder uses the same pattern with errorLight.
     */
    private static final SurfaceContainerColors surfaceContainerDark =
            new SurfaceContainerColors(
                    ColorUtil.fromLong(4282205264L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4287337889L)
            );

    /**
     * Copy of surfaceContainerLight for navigationLightMedium, with the repeated second value kept
     * in slot four.
     */
    private static final SurfaceContainerColors surfaceContainerLightMedium =
            new SurfaceContainerColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4286088338L)
            );

    /**
     * Copy of surfaceContainerDark for navigationDarkMedium.
     */
    private static final SurfaceContainerColors surfaceContainerDarkMedium =
            new SurfaceContainerColors(
                    ColorUtil.fromLong(4282205264L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4287337889L)
            );


    /* ============================================================
     *  SURFACE BRIGHT COLORS
     * ============================================================ */
    private static final SurfaceBrightColors surfaceBrightLight =
            new SurfaceBrightColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L),
                    ColorUtil.fromLong(4290514237L), ColorUtil.fromLong(4287434291L),
                    ColorUtil.fromLong(4292757359L)
            );

    /**
     * Built from primaryDark's values with the same p1, p2, p3, p2, p4 pattern used by the surface
     * container holders.
     */
    private static final SurfaceBrightColors surfaceBrightDark =
            new SurfaceBrightColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L),
                    ColorUtil.fromLong(4294800768L), ColorUtil.fromLong(4294877352L),
                    ColorUtil.fromLong(4292952656L)
            );

    /**
     * Copy of surfaceBrightLight for navigationLightMedium.
     */
    private static final SurfaceBrightColors surfaceBrightLightMedium =
            new SurfaceBrightColors(
                    ColorUtil.fromLong(4294632168L), ColorUtil.fromLong(4287434291L),
                    ColorUtil.fromLong(4290514237L), ColorUtil.fromLong(4287434291L),
                    ColorUtil.fromLong(4292757359L)
            );

    /**
     * Copy of surfaceBrightDark for navigationDarkMedium.
     */
    private static final SurfaceBrightColors surfaceBrightDarkMedium =
            new SurfaceBrightColors(
                    ColorUtil.fromLong(4282719526L), ColorUtil.fromLong(4294877352L),
                    ColorUtil.fromLong(4294800768L), ColorUtil.fromLong(4294877352L),
                    ColorUtil.fromLong(4292952656L)
            );


    /* ============================================================
     *  SURFACE DIM COLORS
     * ============================================================ */
    private static final SurfaceDimColors surfaceDimLight =
            new SurfaceDimColors(
                    ColorUtil.fromLong(4293128171L), ColorUtil.fromLong(4279522367L),
                    ColorUtil.fromLong(4279594318L), ColorUtil.fromLong(4279522367L),
                    ColorUtil.fromLong(4281502057L)
            );

    /**
     * Follows the s1, s2, s3, s2, s4 pattern over secondaryDark's values.
     */
    private static final SurfaceDimColors surfaceDimDark =
            new SurfaceDimColors(
                    ColorUtil.fromLong(4279382314L), ColorUtil.fromLong(4283557028L),
                    ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4283557028L),
                    ColorUtil.fromLong(4279734879L)
            );

    /**
     * Copy of surfaceDimLight for navigationLightMedium.
     */
    private static final SurfaceDimColors surfaceDimLightMedium =
            new SurfaceDimColors(
                    ColorUtil.fromLong(4293128171L), ColorUtil.fromLong(4279522367L),
                    ColorUtil.fromLong(4279594318L), ColorUtil.fromLong(4279522367L),
                    ColorUtil.fromLong(4281502057L)
            );

    /**
     * Copy of surfaceDimDark for navigationDarkMedium.
     */
    private static final SurfaceDimColors surfaceDimDarkMedium =
            new SurfaceDimColors(
                    ColorUtil.fromLong(4279382314L), ColorUtil.fromLong(4283557028L),
                    ColorUtil.fromLong(4279950215L), ColorUtil.fromLong(4283557028L),
                    ColorUtil.fromLong(4279734879L)
            );


    /* ============================================================
     *  SURFACE TINT COLORS
     * ============================================================ */
    private static final SurfaceTintColors surfaceTintLight =
            new SurfaceTintColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4289297417L)
            );

    /**
     * Follows the t1, t2, t3, t2, t4 pattern over tertiaryDark's values.
     */
    private static final SurfaceTintColors surfaceTintDark =
            new SurfaceTintColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4289303114L)
            );

    /**
     * Copy of surfaceTintLight for navigationLightMedium.
     */
    private static final SurfaceTintColors surfaceTintLightMedium =
            new SurfaceTintColors(
                    ColorUtil.fromLong(4294964960L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4287457292L), ColorUtil.fromLong(4283974417L),
                    ColorUtil.fromLong(4289297417L)
            );

    /**
     * Copy of surfaceTintDark for navigationDarkMedium.
     */
    private static final SurfaceTintColors surfaceTintDarkMedium =
            new SurfaceTintColors(
                    ColorUtil.fromLong(4281807140L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4294957926L), ColorUtil.fromLong(4294960267L),
                    ColorUtil.fromLong(4289303114L)
            );


    /* ============================================================
     *  EXTENDED ACCENT COLORS
     * ============================================================ */
    private static final ExtendedAccentColors extendedAccentLight =
            new ExtendedAccentColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L),
                    outlineLight
            );

    /**
     * Four colors plus the outlineDark holder itself, passed as a field rather than rewritten
     * literals. Only the second and third colors match errorDark here, whereas all four of
     * extendedAccentLight's match errorLight.
     */
    private static final ExtendedAccentColors extendedAccentDark =
            new ExtendedAccentColors(
                    ColorUtil.fromLong(4279967013L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L),
                    outlineDark
            );

    /**
     * Same four literals as extendedAccentLight, but paired with outlineLightMedium instead of
     * outlineLight.
     */
    private static final ExtendedAccentColors extendedAccentLightMedium =
            new ExtendedAccentColors(
                    ColorUtil.fromLong(4293388779L), ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4286088338L),
                    outlineLightMedium
            );

    /**
     * Same four literals as extendedAccentDark, paired with outlineDarkMedium.
     */
    private static final ExtendedAccentColors extendedAccentDarkMedium =
            new ExtendedAccentColors(
                    ColorUtil.fromLong(4279967013L), ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(4289705663L), ColorUtil.fromLong(4286088338L),
                    outlineDarkMedium
            );

    /* ============================================================
     *  BUTTON STYLES
     * ============================================================ */
    private static final ButtonStyles buttonsLight =
            new ButtonStyles(
                    inverseLight,
                    primaryFixedLight,
                    secondaryFixedLight,
                    tertiaryFixedLight
            );

    /**
     * Groups the inverse holder with the three fixed holders, ordered primary, secondary,
     * tertiary. All four fields must be declared above this one.
     */
    private static final ButtonStyles buttonsDark =
            new ButtonStyles(
                    inverseDark,
                    primaryFixedDark,
                    secondaryFixedDark,
                    tertiaryFixedDark
            );

    /**
     * Medium light buttons, built only from LightMedium holders.
     */
    private static final ButtonStyles buttonsLightMedium =
            new ButtonStyles(
                    inverseLightMedium,
                    primaryFixedLightMedium,
                    secondaryFixedLightMedium,
                    tertiaryFixedLightMedium
            );

    /**
     * Medium dark buttons, built only from DarkMedium holders.
     */
    private static final ButtonStyles buttonsDarkMedium =
            new ButtonStyles(
                    inverseDarkMedium,
                    primaryFixedDarkMedium,
                    secondaryFixedDarkMedium,
                    tertiaryFixedDarkMedium
            );


    /* ============================================================
     *  CHIP STYLES
     * ============================================================ */
    private static final ChipStyles chipLight =
            new ChipStyles(
                    containerLight,
                    onContainerLight
            );

    /**
     * Pairs the container holder with the holder whose first three values come from primaryDark.
     */
    private static final ChipStyles chipDark =
            new ChipStyles(
                    containerDark,
                    onContainerDark
            );

    /**
     * Medium light chips from containerLightMedium and onContainerLightMedium.
     */
    private static final ChipStyles chipLightMedium =
            new ChipStyles(
                    containerLightMedium,
                    onContainerLightMedium
            );

    /**
     * Medium dark chips from containerDarkMedium and onContainerDarkMedium.
     */
    private static final ChipStyles chipDarkMedium =
            new ChipStyles(
                    containerDarkMedium,
                    onContainerDarkMedium
            );


    /* ============================================================
     *  CARD STYLES
     * ============================================================ */
    private static final CardStyles cardLight =
            new CardStyles(
                    surfaceVariantLight,
                    onSurfaceLight
            );

    /**
     * Pairs the surface variant holder with onSurfaceDark.
     */
    private static final CardStyles cardDark =
            new CardStyles(
                    surfaceVariantDark,
                    onSurfaceDark
            );

    /**
     * Medium light card style from its two LightMedium holders.
     */
    private static final CardStyles cardLightMedium =
            new CardStyles(
                    surfaceVariantLightMedium,
                    onSurfaceLightMedium
            );

    /**
     * Medium dark card style from its two DarkMedium holders.
     */
    private static final CardStyles cardDarkMedium =
            new CardStyles(
                    surfaceVariantDarkMedium,
                    onSurfaceDarkMedium
            );


    /* ============================================================
     *  DIALOG STYLES
     * ============================================================ */
    private static final DialogStyles dialogLight =
            new DialogStyles(
                    scrimLight,
                    inverseSurfaceLight
            );

    /**
     * Pairs scrimDark with inverseSurfaceDark. Those two holders share their first three values.
     */
    private static final DialogStyles dialogDark =
            new DialogStyles(
                    scrimDark,
                    inverseSurfaceDark
            );

    /**
     * Medium light dialog from scrimLightMedium and inverseSurfaceLightMedium.
     */
    private static final DialogStyles dialogLightMedium =
            new DialogStyles(
                    scrimLightMedium,
                    inverseSurfaceLightMedium
            );

    /**
     * Medium dark dialog from scrimDarkMedium and inverseSurfaceDarkMedium.
     */
    private static final DialogStyles dialogDarkMedium =
            new DialogStyles(
                    scrimDarkMedium,
                    inverseSurfaceDarkMedium
            );


    /* ============================================================
     *  NAVIGATION STYLES
     * ============================================================ */
    private static final NavigationStyles navigationLight =
            new NavigationStyles(
                    surfaceContainerLight,
                    surfaceBrightLight,
                    surfaceDimLight,
                    surfaceTintLight
            );

    /**
     * Gathers the four five-color holders whose values repeat, in order, the error, primary,
     * secondary and tertiary patterns.
     */
    private static final NavigationStyles navigationDark =
            new NavigationStyles(
                    surfaceContainerDark,
                    surfaceBrightDark,
                    surfaceDimDark,
                    surfaceTintDark
            );

    /**
     * Medium light navigation from the four LightMedium surface holders.
     */
    private static final NavigationStyles navigationLightMedium =
            new NavigationStyles(
                    surfaceContainerLightMedium,
                    surfaceBrightLightMedium,
                    surfaceDimLightMedium,
                    surfaceTintLightMedium
            );

    /**
     * Medium dark navigation from the four DarkMedium surface holders.
     */
    private static final NavigationStyles navigationDarkMedium =
            new NavigationStyles(
                    surfaceContainerDarkMedium,
                    surfaceBrightDarkMedium,
                    surfaceDimDarkMedium,
                    surfaceTintDarkMedium
            );


    /* ============================================================
     *  COLOR SCHEMES (CORE)
     * ============================================================ */
    public static final ColorScheme lightScheme =
            new ColorScheme(
                    extendedAccentLight,
                    primaryLight,
                    secondaryLight,
                    tertiaryLight,
                    errorLight,
                    backgroundLight,
                    surfaceLight,
                    shadowLight,
                    buttonsLight,
                    chipLight,
                    cardLight,
                    dialogLight,
                    navigationLight
            );

    /**
     * Public dark scheme assembled from thirteen Dark fields: the accent holder, seven single-role
     * holders, and five composite styles. It is created only after every part above exists, and
     * every caller reads this one instance.
     */
    public static final ColorScheme darkScheme =
            new ColorScheme(
                    extendedAccentDark,
                    primaryDark,
                    secondaryDark,
                    tertiaryDark,
                    errorDark,
                    backgroundDark,
                    surfaceDark,
                    shadowDark,
                    buttonsDark,
                    chipDark,
                    cardDark,
                    dialogDark,
                    navigationDark
            );

    /**
     * Built entirely from LightMedium fields, each repeating lightScheme's literals. The two
     * schemes therefore hold distinct objects with equal inputs, and they diverge only where
     * someone edits one side.
     */
    public static final ColorScheme lightMediumContrastScheme =
            new ColorScheme(
                    extendedAccentLightMedium,
                    primaryLightMedium,
                    secondaryLightMedium,
                    tertiaryLightMedium,
                    errorLightMedium,
                    backgroundLightMedium,
                    surfaceLightMedium,
                    shadowLightMedium,
                    buttonsLightMedium,
                    chipLightMedium,
                    cardLightMedium,
                    dialogLightMedium,
                    navigationLightMedium
            );

    /**
     * Built entirely from DarkMedium fields, each repeating darkScheme's literals; keep the two in
     * step by editing both declarations.
     */
    public static final ColorScheme darkMediumContrastScheme =
            new ColorScheme(
                    extendedAccentDarkMedium,
                    primaryDarkMedium,
                    secondaryDarkMedium,
                    tertiaryDarkMedium,
                    errorDarkMedium,
                    backgroundDarkMedium,
                    surfaceDarkMedium,
                    shadowDarkMedium,
                    buttonsDarkMedium,
                    chipDarkMedium,
                    cardDarkMedium,
                    dialogDarkMedium,
                    navigationDarkMedium
            );


    /* ============================================================
     *  TEXT FIELD COLORS
     * ============================================================ */
    private static final TextFieldColors textFieldLight =
            new TextFieldColors(
                    ColorUtil.fromLong(4294507007L),
                    ColorUtil.fromLong(4282867418L),
                    ColorUtil.fromLong(4279081359L)
            );

    /**
     * From here on, only Light and Dark variants exist, and no ComponentColorScheme is built for
     * medium contrast. These holders do not read any ColorScheme field, although some literals
     * coincide. The second value here equals checkboxDark's second and bannerDark's fifth, and the
     * third equals expansionDark's fifth.
     */
    private static final TextFieldColors textFieldDark =
            new TextFieldColors(
                    ColorUtil.fromLong(4279638058L),
                    ColorUtil.fromLong(4287536888L),
                    ColorUtil.fromLong(4282892470L)
            );


    /* ============================================================
     *  SWITCH COLORS
     * ============================================================ */
    private static final SwitchColors switchLight =
            new SwitchColors(
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4293783280L)
            );

    /**
     * The second literal is also used by radioDark, progressDark and menuDark's fourth slot.
     * Changing it here leaves those untouched.
     */
    private static final SwitchColors switchDark =
            new SwitchColors(
                    ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromLong(4282863708L)
            );


    /* ============================================================
     *  SLIDER COLORS
     * ============================================================ */
    private static final SliderColors sliderLight =
            new SliderColors(
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4280888374L),
                    ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4286088338L)
            );

    /**
     * The first value equals shadowStylesDark's first, and the third equals sliderLight's fourth.
     * Literals are repeated, not shared, across holders.
     */
    private static final SliderColors sliderDark =
            new SliderColors(
                    ColorUtil.fromLong(4279769377L),
                    ColorUtil.fromLong(4292139228L),
                    ColorUtil.fromLong(4286088338L),
                    ColorUtil.fromLong(4284904323L)
            );


    /* ============================================================
     *  CHECKBOX COLORS
     * ============================================================ */
    private static final CheckboxColors checkboxLight =
            new CheckboxColors(
                    ColorUtil.fromLong(4294507007L),
                    ColorUtil.fromLong(4282867418L),
                    ColorUtil.fromLong(4281019960L),
                    ColorUtil.fromInt(1530674243),
                    ColorUtil.fromLong(4290298875L)
            );

    /**
     * All five colors go through fromLong, while checkboxLight passes its fourth through fromInt.
     * An int literal cannot exceed 2147483647, so any replacement above that must use fromLong.
     * This fourth value reappears in indicatorDark.
     */
    private static final CheckboxColors checkboxDark =
            new CheckboxColors(
                    ColorUtil.fromLong(4280494938L),
                    ColorUtil.fromLong(4287536888L),
                    ColorUtil.fromLong(4293388779L),
                    ColorUtil.fromLong(2783109858L),
                    ColorUtil.fromLong(4281878949L)
            );


    /* ============================================================
     *  SCAFFOLD COLORS
     * ============================================================ */
    private static final ScaffoldColors scaffoldLight =
            new ScaffoldColors(
                    ColorUtil.fromInt(862352259),
                    ColorUtil.fromInt(862352259),
                    ColorUtil.fromInt(342258563),
                    ColorUtil.fromInt(862352259)
            );

    /**
     * All four arguments are one fromInt literal. In scaffoldLight, the first, second and fourth
     * are equal and the third differs.
     */
    private static final ScaffoldColors scaffoldDark =
            new ScaffoldColors(
                    ColorUtil.fromInt(6714243),
                    ColorUtil.fromInt(6714243),
                    ColorUtil.fromInt(6714243),
                    ColorUtil.fromInt(6714243)
            );


    /* ============================================================
     *  SHADOW STYLES
     * ============================================================ */
    private static final ShadowStyles shadowStylesLight =
            new ShadowStyles(
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4279769377L),
                    ColorUtil.fromLong(3071809825L),
                    ColorUtil.fromInt(16777215)
            );

    /**
     * The first two literals are swapped relative to shadowStylesLight, while the third and fourth
     * are the same in both themes.
     */
    private static final ShadowStyles shadowStylesDark =
            new ShadowStyles(
                    ColorUtil.fromLong(4279769377L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(3071809825L),
                    ColorUtil.fromInt(16777215)
            );


    /* ============================================================
     *  TYPOGRAPHY STYLES
     * ============================================================ */
    private static final TypographyScale typographyLight =
            new TypographyScale(
                    ColorUtil.fromLong(4294901951L), ColorUtil.fromLong(4278190080L),
                    ColorUtil.fromLong(4281651756L), ColorUtil.fromLong(4294906682L),
                    ColorUtil.fromLong(4278196848L), ColorUtil.fromLong(4279676131L),
                    ColorUtil.fromLong(4278209177L), ColorUtil.fromLong(4278747589L),
                    ColorUtil.fromLong(4294892856L), ColorUtil.fromLong(4288200718L),
                    ColorUtil.fromLong(4294901760L), ColorUtil.fromLong(4292935712L),
                    ColorUtil.fromLong(4290453528L), ColorUtil.fromLong(4294143777L),
                    ColorUtil.fromLong(4278211704L), ColorUtil.fromLong(4293075225L),
                    ColorUtil.fromLong(4294901760L), ColorUtil.fromLong(4294210849L),
                    ColorUtil.fromLong(4294926080L), ColorUtil.fromLong(4281479730L),
                    ColorUtil.fromLong(4282203453L), ColorUtil.fromLong(4294208611L),
                    ColorUtil.fromLong(4289532800L), ColorUtil.fromLong(4283827794L),
                    ColorUtil.fromLong(4293591040L), ColorUtil.fromLong(4294901760L),
                    ColorUtil.fromLong(4278233568L), ColorUtil.fromLong(4278242423L)
            );


    /**
     * Twenty-eight colors, identical in order to typographyLight, so typography does not change
     * between themes. Within the list, one literal appears three times, in the eleventh,
     * seventeenth and twenty-sixth slots.
     */
    private static final TypographyScale typographyDark =
            new TypographyScale(
                    ColorUtil.fromLong(4294901951L), ColorUtil.fromLong(4278190080L),
                    ColorUtil.fromLong(4281651756L), ColorUtil.fromLong(4294906682L),
                    ColorUtil.fromLong(4278196848L), ColorUtil.fromLong(4279676131L),
                    ColorUtil.fromLong(4278209177L), ColorUtil.fromLong(4278747589L),
                    ColorUtil.fromLong(4294892856L), ColorUtil.fromLong(4288200718L),
                    ColorUtil.fromLong(4294901760L), ColorUtil.fromLong(4292935712L),
                    ColorUtil.fromLong(4290453528L), ColorUtil.fromLong(4294143777L),
                    ColorUtil.fromLong(4278211704L), ColorUtil.fromLong(4293075225L),
                    ColorUtil.fromLong(4294901760L), ColorUtil.fromLong(4294210849L),
                    ColorUtil.fromLong(4294926080L), ColorUtil.fromLong(4281479730L),
                    ColorUtil.fromLong(4282203453L), ColorUtil.fromLong(4294208611L),
                    ColorUtil.fromLong(4289532800L), ColorUtil.fromLong(4283827794L),
                    ColorUtil.fromLong(4293591040L), ColorUtil.fromLong(4294901760L),
                    ColorUtil.fromLong(4278233568L), ColorUtil.fromLong(4278242423L)
            );


    /* ============================================================
     *  TEXT STYLES
     * ============================================================ */
    private static final TextStyles textLight =
            new TextStyles(
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4278231736L), ColorUtil.fromLong(4278231736L),
                    ColorUtil.fromLong(4290721292L), ColorUtil.fromLong(4290721292L), ColorUtil.fromLong(4290721292L), ColorUtil.fromLong(4290721292L),
                    ColorUtil.fromLong(4294953748L), ColorUtil.fromLong(4294953748L), ColorUtil.fromLong(4289287577L),
                    ColorUtil.fromLong(4280567701L), ColorUtil.fromLong(4280567701L), ColorUtil.fromLong(4280567701L),
                    ColorUtil.fromLong(4278215321L), ColorUtil.fromLong(4278215321L), ColorUtil.fromLong(4282619972L),
                    ColorUtil.fromLong(4284720163L), ColorUtil.fromLong(4281558954L), ColorUtil.fromLong(4293685272L), ColorUtil.fromLong(4293277014L),
                    ColorUtil.fromLong(4293277014L), ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4281048286L), ColorUtil.fromLong(4281571788L), ColorUtil.fromLong(4280000703L), ColorUtil.fromLong(4280000703L),
                    ColorUtil.fromLong(4289533271L), ColorUtil.fromLong(4284904323L), ColorUtil.fromLong(4289533271L)
            );

    /**
     * Thirty colors, identical in order to textLight. Several values repeat in runs: the fifth
     * through eighth arguments are one literal, as are the twelfth through fourteenth, so editing
     * one slot means checking its neighbours.
     */
    private static final TextStyles textDark =
            new TextStyles(
                    ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4284245878L), ColorUtil.fromLong(4278231736L), ColorUtil.fromLong(4278231736L),
                    ColorUtil.fromLong(4290721292L), ColorUtil.fromLong(4290721292L), ColorUtil.fromLong(4290721292L), ColorUtil.fromLong(4290721292L),
                    ColorUtil.fromLong(4294953748L), ColorUtil.fromLong(4294953748L), ColorUtil.fromLong(4289287577L),
                    ColorUtil.fromLong(4280567701L), ColorUtil.fromLong(4280567701L), ColorUtil.fromLong(4280567701L),
                    ColorUtil.fromLong(4278215321L), ColorUtil.fromLong(4278215321L), ColorUtil.fromLong(4282619972L),
                    ColorUtil.fromLong(4284720163L), ColorUtil.fromLong(4281558954L), ColorUtil.fromLong(4293685272L), ColorUtil.fromLong(4293277014L),
                    ColorUtil.fromLong(4293277014L), ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4281048286L), ColorUtil.fromLong(4281571788L), ColorUtil.fromLong(4280000703L), ColorUtil.fromLong(4280000703L),
                    ColorUtil.fromLong(4289533271L), ColorUtil.fromLong(4284904323L), ColorUtil.fromLong(4289533271L)
            );


    /* ============================================================
     *  ICON COLORS
     * ============================================================ */
    private static final IconColors iconLight =
            new IconColors(
                    ColorUtil.fromLong(4279086239L),
                    ColorUtil.fromLong(4279249454L),
                    ColorUtil.fromLong(4279251766L),
                    ColorUtil.fromLong(4279198302L)
            );

    /**
     * The fourth value equals textFieldLight's third. All four values open expansionDark's
     * argument list.
     */
    private static final IconColors iconDark =
            new IconColors(
                    ColorUtil.fromLong(4279137390L),
                    ColorUtil.fromLong(4294311163L),
                    ColorUtil.fromLong(4292408048L),
                    ColorUtil.fromLong(4279081359L)
            );


    /* ============================================================
     *  BADGE COLOR
     * ============================================================ */
    private static final BadgeColors badgeLight =
            new BadgeColors(
                    ColorUtil.fromLong(4293126141L),
                    ColorUtil.fromLong(4280494938L),
                    ColorUtil.fromInt(16777215)
            );

    /**
     * The first two values match tooltipDark's and bottomBarDark's first two. The third is the
     * fromInt literal shared by many single-color holders in both themes.
     */
    private static final BadgeColors badgeDark =
            new BadgeColors(
                    ColorUtil.fromLong(4280890480L),
                    ColorUtil.fromLong(4291679740L),
                    ColorUtil.fromInt(16777215)
            );


    /* ============================================================
     *  RADIO COLORS
     * ============================================================ */
    private static final RadioColors radioLight =
            new RadioColors(ColorUtil.fromLong(4293783280L));

    /**
     * Holds the same literal as progressDark and is wrapped whole by borderDark, so editing this
     * declaration also changes what borderDark receives.
     */
    private static final RadioColors radioDark =
            new RadioColors(ColorUtil.fromLong(4282863708L));


    /* ============================================================
     *  PROGRESS COLORS
     * ============================================================ */
    private static final ProgressColors progressLight =
            new ProgressColors(ColorUtil.fromLong(4293783280L));

    /**
     * Same literal as radioDark; wrapped whole by shapeDark.
     */
    private static final ProgressColors progressDark =
            new ProgressColors(ColorUtil.fromLong(4282863708L));


    /* ============================================================
     *  TOOLTIP COLORS
     * ============================================================ */
    private static final TooltipColors tooltipLight =
            new TooltipColors(
                    ColorUtil.fromLong(4293126141L),
                    ColorUtil.fromLong(4280494938L),
                    ColorUtil.fromLong(4281878949L),
                    ColorUtil.fromLong(4283328756L)
            );

    /**
     * Same four values as bottomBarDark, and its first three also lead progressTrackDark.
     * bannerDark takes this holder as its final argument.
     */
    private static final TooltipColors tooltipDark =
            new TooltipColors(
                    ColorUtil.fromLong(4280890480L),
                    ColorUtil.fromLong(4291679740L),
                    ColorUtil.fromLong(4287536888L),
                    ColorUtil.fromLong(4284709621L)
            );


    /* ============================================================
     *  LIST TILE COLORS
     * ============================================================ */
    private static final ListTileColors listTileLight =
            new ListTileColors(
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4279198302L),
                    ColorUtil.fromLong(4279081359L)
            );

    /**
     * Same values as appBarDark. drawerDark uses them with the first and third swapped, and
     * expansionDark takes this holder whole as its last argument.
     */
    private static final ListTileColors listTileDark =
            new ListTileColors(
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4284795586L),
                    ColorUtil.fromLong(4279142271L)
            );


    /* ============================================================
     *  MENU COLORS
     * ============================================================ */
    private static final MenuColors menuLight =
            new MenuColors(
                    ColorUtil.fromLong(4293783280L),
                    ColorUtil.fromLong(4288521648L),
                    ColorUtil.fromLong(4288521648L),
                    ColorUtil.fromLong(4290955213L)
            );

    /**
     * The second and third literals are equal, as they are in menuLight. The first value differs
     * from every other holder shown.
     */
    private static final MenuColors menuDark =
            new MenuColors(
                    ColorUtil.fromLong(4281546819L),
                    ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4284245878L),
                    ColorUtil.fromLong(4282863708L)
            );


    /* ============================================================
     *  DIVIDER COLORS
     * ============================================================ */
    private static final DividerColors dividerLight =
            new DividerColors(ColorUtil.fromInt(16777215));

    /**
     * Uses the same fromInt literal as dividerLight. Cursor, selection, toolbar, popup, tooltip
     * background and tooltip border also pass this literal in both themes, so those holders do not
     * vary by theme.
     */
    private static final DividerColors dividerDark =
            new DividerColors(ColorUtil.fromInt(16777215));


    /* ============================================================
     *  ELEVATION COLOR
     * ============================================================ */
    private static final ElevationColor elevationLight =
            new ElevationColor(ColorUtil.fromLong(2751463423L));

    /**
     * Single fromLong literal, with a different value from elevationLight.
     */
    private static final ElevationColor elevationDark =
            new ElevationColor(ColorUtil.fromLong(2736265505L));


    /* ============================================================
     *  HOVER OVERLAY
     * ============================================================ */
    private static final HoverOverlay hoverLight =
            new HoverOverlay(ColorUtil.fromInt(1024989473));

    /**
     * Hover and pressed overlays use fromInt literals that differ by theme.
     */
    private static final HoverOverlay hoverDark =
            new HoverOverlay(ColorUtil.fromInt(1040187391));


    /* ============================================================
     *  PRESSED OVERLAY
     * ============================================================ */
    private static final PressedOverlay pressedLight =
            new PressedOverlay(ColorUtil.fromInt(672667937));

    /**
     * fromInt literal paired with pressedLight's, also different by theme.
     */
    private static final PressedOverlay pressedDark =
            new PressedOverlay(ColorUtil.fromInt(687865855));


    /* ============================================================
     *  FOCUS OVERLAY
     * ============================================================ */
    private static final FocusOverlay focusLight =
            new FocusOverlay(ColorUtil.fromLong(4294924066L));

    /**
     * Single fromLong literal, different from focusLight.
     */
    private static final FocusOverlay focusDark =
            new FocusOverlay(ColorUtil.fromLong(4289281566L));


    /* ============================================================
     *  SNACKBAR COLORS
     * ============================================================ */
    private static final SnackbarColors snackbarLight =
            new SnackbarColors(
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4279198302L),
                    ColorUtil.fromLong(4279081359L)
            );

    /**
     * The first two values equal listTileDark's and appBarDark's, but the last two differ.
     * snackbarLight, by contrast, matches listTileLight in all four slots.
     */
    private static final SnackbarColors snackbarDark =
            new SnackbarColors(
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4286698701L),
                    ColorUtil.fromLong(4279198302L)
            );


    /* ============================================================
     *  OPAQUE BLACK
     * ============================================================ */
    private static final OpaqueBlack opaqueBlackLight =
            new OpaqueBlack(ColorUtil.fromLong(4278190080L));

    /**
     * Light and dark pass different literals. This value equals outlineLight's first argument, and
     * the light one equals typographyLight's second.
     */
    private static final OpaqueBlack opaqueBlackDark =
            new OpaqueBlack(ColorUtil.fromLong(4294967295L));


    /* ============================================================
     *  INDICATOR COLORS
     * ============================================================ */
    private static final IndicatorColors indicatorLight =
            new IndicatorColors(ColorUtil.fromInt(1530674243));

    /**
     * Same literal as checkboxDark's fourth argument; paired with opaqueBlackDark in
     * indicatorPairDark.
     */
    private static final IndicatorColors indicatorDark =
            new IndicatorColors(ColorUtil.fromLong(2783109858L));


    /* ============================================================
     *  TAB COLORS
     * ============================================================ */
    private static final TabColors tabLight =
            new TabColors(
                    ColorUtil.fromLong(4283328756L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromInt(16777215)
            );

    /**
     * The first three values match bannerDark's first three; the fourth is the shared fromInt
     * literal.
     */
    private static final TabColors tabDark =
            new TabColors(
                    ColorUtil.fromLong(4282340287L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromInt(16777215)
            );


    /* ============================================================
     *  PROGRESS TRACK COLORS
     * ============================================================ */
    private static final ProgressTrackColors progressTrackLight =
            new ProgressTrackColors(
                    ColorUtil.fromLong(4293126141L),
                    ColorUtil.fromLong(4280494938L),
                    ColorUtil.fromLong(4281878949L),
                    ColorUtil.fromLong(4280494938L)
            );

    /**
     * The first three values are tooltipDark's first three, and the fourth repeats the second, as
     * in progressTrackLight.
     */
    private static final ProgressTrackColors progressTrackDark =
            new ProgressTrackColors(
                    ColorUtil.fromLong(4280890480L),
                    ColorUtil.fromLong(4291679740L),
                    ColorUtil.fromLong(4287536888L),
                    ColorUtil.fromLong(4291679740L)
            );


    /* ============================================================
     *  CURSOR COLORS
     * ============================================================ */
    private static final CursorColors cursorLight =
            new CursorColors(ColorUtil.fromInt(16777215));

    /**
     * Shared fromInt literal, same as cursorLight.
     */
    private static final CursorColors cursorDark =
            new CursorColors(ColorUtil.fromInt(16777215));


    /* ============================================================
     *  SELECTION COLORS
     * ============================================================ */
    private static final SelectionColors selectionLight =
            new SelectionColors(ColorUtil.fromInt(16777215));

    /**
     * Shared fromInt literal, same as selectionLight.
     */
    private static final SelectionColors selectionDark =
            new SelectionColors(ColorUtil.fromInt(16777215));


    /* ============================================================
     *  APPBAR COLORS
     * ============================================================ */
    private static final AppBarColors appBarLight =
            new AppBarColors(
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4279198302L),
                    ColorUtil.fromLong(4279081359L)
            );

    /**
     * Same four values as listTileDark, written as separate literals; wrapped by appBarStyleDark.
     */
    private static final AppBarColors appBarDark =
            new AppBarColors(
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4284795586L),
                    ColorUtil.fromLong(4279142271L)
            );


    /* ============================================================
     *  BOTTOMBAR COLORS
     * ============================================================ */
    private static final BottomBarColors bottomBarLight =
            new BottomBarColors(
                    ColorUtil.fromLong(4293126141L),
                    ColorUtil.fromLong(4280494938L),
                    ColorUtil.fromLong(4281878949L),
                    ColorUtil.fromLong(4283328756L)
            );

    /**
     * Same values as tooltipDark in a separate holder; paired with drawerDark in barStylesDark.
     */
    private static final BottomBarColors bottomBarDark =
            new BottomBarColors(
                    ColorUtil.fromLong(4280890480L),
                    ColorUtil.fromLong(4291679740L),
                    ColorUtil.fromLong(4287536888L),
                    ColorUtil.fromLong(4284709621L)
            );


    /* ============================================================
     *  DRAWER COLORS
     * ============================================================ */
    private static final DrawerColors drawerLight =
            new DrawerColors(
                    ColorUtil.fromLong(4279198302L),
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4279081359L)
            );

    /**
     * Takes listTileDark's values (a, b, c, d) as c, b, a, d. drawerLight applies the same swap to
     * listTileLight.
     */
    private static final DrawerColors drawerDark =
            new DrawerColors(
                    ColorUtil.fromLong(4284795586L),
                    ColorUtil.fromLong(4290504932L),
                    ColorUtil.fromLong(4279255105L),
                    ColorUtil.fromLong(4279142271L)
            );


    /* ============================================================
     *  TOOLBAR COLORS
     * ============================================================ */
    private static final ToolbarColors toolbarLight =
            new ToolbarColors(ColorUtil.fromInt(16777215));

    /**
     * Shared fromInt literal, same as toolbarLight.
     */
    private static final ToolbarColors toolbarDark =
            new ToolbarColors(ColorUtil.fromInt(16777215));


    /* ============================================================
     *  POPUP COLORS
     * ============================================================ */
    private static final PopupColors popupLight =
            new PopupColors(ColorUtil.fromInt(16777215));

    /**
     * Shared fromInt literal, same as popupLight.
     */
    private static final PopupColors popupDark =
            new PopupColors(ColorUtil.fromInt(16777215));


    /* ============================================================
     *  TOOLTIP BACKGROUND
     * ============================================================ */
    private static final TooltipBackground tooltipBackgroundLight =
            new TooltipBackground(ColorUtil.fromInt(16777215));

    /**
     * Shared fromInt literal, same as tooltipBackgroundLight.
     */
    private static final TooltipBackground tooltipBackgroundDark =
            new TooltipBackground(ColorUtil.fromInt(16777215));


    /* ============================================================
     *  TOOLTIP BORDER
     * ============================================================ */
    private static final TooltipBorder tooltipBorderLight =
            new TooltipBorder(ColorUtil.fromInt(16777215));

    /**
     * Shared fromInt literal, same as tooltipBorderLight.
     */
    private static final TooltipBorder tooltipBorderDark =
            new TooltipBorder(ColorUtil.fromInt(16777215));

    /**
     * Wraps the radioLight holder, so the border style and the radio colors come from one
     * declaration.
     */
    private static final BorderStyle borderLight =
            new BorderStyle(radioLight);

    /**
     * Wraps radioDark; must stay below it.
     */
    private static final BorderStyle borderDark =
            new BorderStyle(radioDark);

    /**
     * Wraps progressLight, whose literal equals radioLight's.
     */
    private static final ShapeStyle shapeLight =
            new ShapeStyle(progressLight);

    /**
     * Wraps progressDark; must stay below it.
     */
    private static final ShapeStyle shapeDark =
            new ShapeStyle(progressDark);

    /**
     * Five colors plus the tooltipLight holder. The first three match tabLight's first three, and
     * the fifth equals textFieldLight's second.
     */
    private static final BannerColors bannerLight =
            new BannerColors(
                    ColorUtil.fromLong(4283328756L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4281417354L),
                    ColorUtil.fromLong(4282867418L),
                    tooltipLight
            );

    /**
     * Same layout as bannerLight, with tooltipDark. The fifth value equals textFieldDark's second.
     */
    private static final BannerColors bannerDark =
            new BannerColors(
                    ColorUtil.fromLong(4282340287L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4294967295L),
                    ColorUtil.fromLong(4288917753L),
                    ColorUtil.fromLong(4287536888L),
                    tooltipDark
            );

    /**
     * The first four values are iconLight's, the fifth is textFieldLight's third, and
     * listTileLight is passed whole as the last argument.
     */
    private static final ExpansionColors expansionLight =
            new ExpansionColors(
                    ColorUtil.fromLong(4279086239L),
                    ColorUtil.fromLong(4279249454L),
                    ColorUtil.fromLong(4279251766L),
                    ColorUtil.fromLong(4279198302L),
                    ColorUtil.fromLong(4279081359L),
                    listTileLight
            );

    /**
     * The first four values are iconDark's, the fifth is textFieldDark's third, and listTileDark
     * comes last.
     */
    private static final ExpansionColors expansionDark =
            new ExpansionColors(
                    ColorUtil.fromLong(4279137390L),
                    ColorUtil.fromLong(4294311163L),
                    ColorUtil.fromLong(4292408048L),
                    ColorUtil.fromLong(4279081359L),
                    ColorUtil.fromLong(4282892470L),
                    listTileDark
            );

    /**
     * Bundles seven holders in the order menu, divider, elevation, hover, pressed, focus,
     * snackbar; each must be declared above.
     */
    private static final ComponentPalette componentPaletteLight =
            new ComponentPalette(menuLight, dividerLight, elevationLight,
                    hoverLight, pressedLight, focusLight, snackbarLight);

    /**
     * Dark palette in the same seven-holder order.
     */
    private static final ComponentPalette componentPaletteDark =
            new ComponentPalette(menuDark, dividerDark, elevationDark,
                    hoverDark, pressedDark, focusDark, snackbarDark);

    /**
     * Pairs opaqueBlackLight with indicatorLight.
     */
    private static final IndicatorColorsPair indicatorPairLight =
            new IndicatorColorsPair(opaqueBlackLight, indicatorLight);

    /**
     * Pairs opaqueBlackDark with indicatorDark.
     */
    private static final IndicatorColorsPair indicatorPairDark =
            new IndicatorColorsPair(opaqueBlackDark, indicatorDark);

    /**
     * Holds tab, progress track, cursor and selection holders, not any ChipStyles; chipLight
     * belongs to lightScheme instead.
     */
    private static final ChipVariants chipVariantsLight =
            new ChipVariants(tabLight, progressTrackLight, cursorLight, selectionLight);

    /**
     * Dark counterpart with the same four-holder order.
     */
    private static final ChipVariants chipVariantsDark =
            new ChipVariants(tabDark, progressTrackDark, cursorDark, selectionDark);

    /**
     * Wraps appBarLight alone.
     */
    private static final AppBarStyle appBarStyleLight =
            new AppBarStyle(appBarLight);

    /**
     * Wraps appBarDark alone.
     */
    private static final AppBarStyle appBarStyleDark =
            new AppBarStyle(appBarDark);

    /**
     * Pairs bottomBarLight with drawerLight.
     */
    private static final BarStyles barStylesLight =
            new BarStyles(bottomBarLight, drawerLight);

    /**
     * Pairs bottomBarDark with drawerDark.
     */
    private static final BarStyles barStylesDark =
            new BarStyles(bottomBarDark, drawerDark);

    /**
     * Groups four holders that all pass the shared fromInt literal, so every overlay color here is
     * the same value.
     */
    private static final OverlayStyles overlayStylesLight =
            new OverlayStyles(toolbarLight, popupLight, tooltipBackgroundLight, tooltipBorderLight);

    /**
     * Dark overlay group; every holder carries the same literal as its light counterpart.
     */
    private static final OverlayStyles overlayStylesDark =
            new OverlayStyles(toolbarDark, popupDark, tooltipBackgroundDark, tooltipBorderDark);


    /* ============================================================
     *  COMPONENT COLOR SCHEMES
     * ============================================================ */
    public static final ComponentColorScheme lightComponentScheme =
            new ComponentColorScheme(
                    borderLight,
                    shapeLight,
                    textFieldLight,
                    switchLight,
                    sliderLight,
                    checkboxLight,
                    bannerLight,
                    expansionLight,
                    scaffoldLight,
                    shadowStylesLight,
                    componentPaletteLight,
                    indicatorPairLight,
                    typographyLight,
                    textLight,
                    iconLight,
                    chipVariantsLight,
                    appBarStyleLight,
                    barStylesLight,
                    badgeLight,
                    overlayStylesLight
            );

    /**
     * Public dark component scheme from twenty Dark fields, in the same order as
     * lightComponentScheme. It is the last field and depends on everything above it. Several
     * parts, such as typographyDark and textDark, carry the same literals as their light versions.
     */
    public static final ComponentColorScheme darkComponentScheme =
            new ComponentColorScheme(
                    borderDark,
                    shapeDark,
                    textFieldDark,
                    switchDark,
                    sliderDark,
                    checkboxDark,
                    bannerDark,
                    expansionDark,
                    scaffoldDark,
                    shadowStylesDark,
                    componentPaletteDark,
                    indicatorPairDark,
                    typographyDark,
                    textDark,
                    iconDark,
                    chipVariantsDark,
                    appBarStyleDark,
                    barStylesDark,
                    badgeDark,
                    overlayStylesDark
            );

}
