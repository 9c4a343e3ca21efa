package app.core2;

public final class PagedQuery extends DecodeOutput {
	
	private final int offset;
	private final int limit;
	private final boolean reverse;
	
	public PagedQuery(Provider descriptor, Choice[] encoder, boolean reverse, int offset, int limit) {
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
