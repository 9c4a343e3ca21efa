/*
 * Carries a BitMatrix and a ResultPoint array up to DecodeOutput and adds three values fixed at
 * construction: an offset, a limit and a reverse flag, each read back through a getter.
 */
package app.core2;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class PagedQuery extends DecodeOutput {
	
	private final int offset;
	private final int limit;
	private final boolean reverse;
	
	public PagedQuery(BitMatrix descriptor, ResultPoint[] encoder, boolean reverse, int offset, int limit) {
		super(descriptor, encoder);
		this.reverse = reverse;
		this.offset = offset;
		this.limit = limit;
	}
	
    public int getOffset() {
		return offset;
	}

	public int getLimit() {
		return limit;
	}

	public boolean isReverse() {
		return reverse;
	}

}
