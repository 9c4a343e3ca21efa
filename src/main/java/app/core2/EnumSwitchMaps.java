/*
 * Builds lookup tables from enum ordinals to small case numbers, filled once in the static block;
 * any ordinal left unset reads 0.
 */
package app.core2;

/**
 * 枚举switch语句使用的序号映射表。
 */
public final class EnumSwitchMaps
{
	public static final int[] $SwitchMap$z$JavaValueType = new int[JavaValueType.values().length];
	public static final int[] $SwitchMap$z$EntryKind;

	static
	{
		try
		{
			JavaValueType type = JavaValueType.BYTE_STRING;
			$SwitchMap$z$JavaValueType[7] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			JavaValueType type = JavaValueType.MESSAGE;
			$SwitchMap$z$JavaValueType[9] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			JavaValueType type = JavaValueType.STRING;
			$SwitchMap$z$JavaValueType[6] = 3;
		}
		catch (NoSuchFieldError e) {}
		$SwitchMap$z$EntryKind = new int[EntryKind.values().length];
		try
		{
			$SwitchMap$z$EntryKind[3] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$z$EntryKind[1] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$z$EntryKind[0] = 3;
		}
		catch (NoSuchFieldError e) {}
	}
}
