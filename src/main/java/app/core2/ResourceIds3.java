package app.core2;

import com.google.android.material.R;

/** Material's shape appearance styleables, as {@link ShapeAppearanceModel} reads them. */
public final class ResourceIds3 {
    /**
     * Aliases of Material's styleable ids, used to index the array from obtainStyledAttributes.
     * Each index is valid only against the array it belongs to.
     */
    public static final int[] ShapeAppearance = R.styleable.ShapeAppearance;
    public static final int ShapeAppearance_cornerFamily = R.styleable.ShapeAppearance_cornerFamily;
    public static final int ShapeAppearance_cornerFamilyTopLeft = R.styleable.ShapeAppearance_cornerFamilyTopLeft;
    public static final int ShapeAppearance_cornerFamilyTopRight = R.styleable.ShapeAppearance_cornerFamilyTopRight;
    public static final int ShapeAppearance_cornerFamilyBottomRight = R.styleable.ShapeAppearance_cornerFamilyBottomRight;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = R.styleable.ShapeAppearance_cornerFamilyBottomLeft;
    public static final int ShapeAppearance_cornerSize = R.styleable.ShapeAppearance_cornerSize;
    public static final int ShapeAppearance_cornerSizeTopLeft = R.styleable.ShapeAppearance_cornerSizeTopLeft;
    public static final int ShapeAppearance_cornerSizeTopRight = R.styleable.ShapeAppearance_cornerSizeTopRight;
    public static final int ShapeAppearance_cornerSizeBottomRight = R.styleable.ShapeAppearance_cornerSizeBottomRight;
    public static final int ShapeAppearance_cornerSizeBottomLeft = R.styleable.ShapeAppearance_cornerSizeBottomLeft;
    /**
     * The MaterialShape_ indices below go with this array, not with ShapeAppearance.
     */
    public static final int[] MaterialShape = R.styleable.MaterialShape;
    public static final int MaterialShape_shapeAppearance = R.styleable.MaterialShape_shapeAppearance;
    public static final int MaterialShape_shapeAppearanceOverlay = R.styleable.MaterialShape_shapeAppearanceOverlay;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private ResourceIds3() {
    }
}
