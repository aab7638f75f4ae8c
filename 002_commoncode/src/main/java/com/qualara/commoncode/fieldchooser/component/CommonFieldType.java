package com.qualara.commoncode.fieldchooser.component;

/**
 * The constructor is private, so the constants below are the only instances, and == on them is
 * reliable.
 */
public class CommonFieldType implements Comparable {
	public static final CommonFieldType ORDERED_SET =
    	new CommonFieldType("orderedSet", MearsureType.ORDERED_SET); //$NON-NLS-1$
	public static final CommonFieldType SET =
    	new CommonFieldType("set", MearsureType.SET); //$NON-NLS-1$
    public static final CommonFieldType FLAG =
    	new CommonFieldType("flag", MearsureType.FLAG); //$NON-NLS-1$
    public static final CommonFieldType RANGE =
    	new CommonFieldType("range", MearsureType.RANGE); //$NON-NLS-1$
    public static final CommonFieldType DISCRETE =
    	new CommonFieldType("discrete", MearsureType.DISCRETE); //$NON-NLS-1$
    public static final CommonFieldType TYPELESS =
    	new CommonFieldType("typeless", MearsureType.TYPELESS); //$NON-NLS-1$
    public static final CommonFieldType DATE =
    	new CommonFieldType("date", MearsureType.DATE); //$NON-NLS-1$
    public static final CommonFieldType DATE_RANGE =
    	new CommonFieldType("dateRange", MearsureType.DATE_RANGE); //$NON-NLS-1$
    public static final CommonFieldType DATE_ORDERED_SET =
    	new CommonFieldType("dateOrderedSet", MearsureType.DATE_ORDERED_SET); //$NON-NLS-1$

    private final String name;
    private final MearsureType mearsureType;

    /**
     * default constructor
     * @param name the name of this type
     * @param mearsureType the measure type of the field which uses this type
     */
    private CommonFieldType(String name, MearsureType mearsureType) {
    	this.name = name;
    	this.mearsureType=mearsureType;
    }
	public String getName() {
		return name;
	}

	/**
	 * Orders by name first, then by the declaration order of MearsureType. The cast throws
	 * ClassCastException for anything that is not a CommonFieldType.
	 */
	public int compareTo(Object obj) {
		if (this == obj) return 0;

		CommonFieldType other = (CommonFieldType)obj;

		int res = this.name.compareTo(other.name);
		// Every constant has a distinct name, so any two different constants are decided here.
		if (res != 0) return res;
		res = this.mearsureType.compareTo(other.mearsureType);
		if (res != 0) return res;

		// The code below runs only for two different objects that share both name and measure
		// type.
		if (!(this.getClass().isInstance(other))
			&&!(other.getClass().isInstance(this)))
			throw new ClassCastException(other.getClass().getName());

		throw new InternalError();
	}
	/**
	 * @return true if this type is typeless
	 */
	public boolean isTypeless(){
		return mearsureType==MearsureType.TYPELESS;
	}
	/**
	 * @return true if this type is discrete
	 */
	public boolean isDiscrete(){
		// The date types and TYPELESS are neither discrete nor continuous.
		return mearsureType==MearsureType.DISCRETE||mearsureType==MearsureType.SET||mearsureType==MearsureType.ORDERED_SET||mearsureType==MearsureType.FLAG;
	}
	/**
	 * @return true if this type is set or ordered_set
	 */
	public boolean isSet(){
		return mearsureType==MearsureType.SET||mearsureType==MearsureType.ORDERED_SET;
	}
	/**
	 * @return true if this type is ordered_set
	 */
	public boolean isOrderedSet(){
		return mearsureType==MearsureType.ORDERED_SET;
	}
	/**
	 * @return true if this type is flag
	 */
	public boolean isFlag(){
		return mearsureType==MearsureType.FLAG;
	}
	/**
	 * @return true if this type is continuous
	 */
	public boolean isContinuous(){
		// Only RANGE counts as continuous; DATE_RANGE does not.
		return mearsureType==MearsureType.RANGE;
	}
	/**
	 * @return true if this type is range
	 */
	public boolean isRange(){
		return mearsureType==MearsureType.RANGE;
	}

	public enum MearsureType{
		/**
		 * Declaration order decides the tie-break in compareTo, so reordering these constants
		 * changes sorting.
		 */
		RANGE, DISCRETE, FLAG, SET, ORDERED_SET, TYPELESS, DATE, DATE_RANGE, DATE_ORDERED_SET
	}

}
