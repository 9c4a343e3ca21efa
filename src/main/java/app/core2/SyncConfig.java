/*
 * Holds a configuration message with numeric, string, byte-array, nested-message and repeated
 * fields, and hand-codes its wire format on top of BaseMessage. writeTo and getSerializedSize walk
 * the fields with the same skip rules, so each field is emitted and counted only when it differs
 * from its default; the two must change together or the size will not match the bytes written.
 * clone makes a partly deep copy, and copyMessage and copyBase both go through it. equals and
 * hashCode cover the same fields, treating null and empty unknownFields alike.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.util.Arrays;

public final class SyncConfig extends BaseMessage implements Cloneable {
	
	/**
	 * createdAt and version go out as uint64 fields 1 and 17 and are skipped while they are 0.
	 */
	public long createdAt = 0;
	
	public long version = 0;
	
	/**
	 * Field initialisers run in textual order, and label, title, description, author and comment
	 * are each initialised from the field before them, so all six strings start as this same
	 * NativeBridge value.
	 */
	private String name = NativeBridge.getString(21365);
	
	public int flags = 0;
	
	private String label = name;
	
	private EntryItem[] entries = EntryItem.emptyArray();
	
	/**
	 * digest and signature are initialised to this same Defaults.BYTES array, and writeTo skips
	 * any of the three whose contents equal it.
	 */
	private byte[] payload = Defaults.BYTES;
	
	private RecordHeader header = null;
	
	public byte[] digest = payload;
	
	private String title = label;
	
	private String description = title;
	
	private Options2 options = null;
	
	private String author = description;
	
	/**
	 * writeTo and getSerializedSize compare against the literal 180000, so changing this default
	 * means changing both checks too.
	 */
	public long timeoutMillis = 180000;
	
	private ByteArrayMessage schedule = null;
	
	public byte[] signature = payload;
	
	private String comment = author;
	
	private int[] codes = Defaults.INTS;
	
	private Extras extras = null;
	
	public boolean enabled = false;
	
	/**
	 * @return a clone of this object
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
	    SyncConfig copy;
	    
		try {
		    // super.copyBase runs BaseMessage's version, not the override at the end of this
		    // class, so this does not loop back into clone; its CloneNotSupportedException is
		    // rethrown as an AssertionError.
		    copy = (SyncConfig)super.copyBase();
		} catch (CloneNotSupportedException e) {
		    throw new AssertionError(e);
		}
		
    	// Entries are cloned one by one into a new array of the same length; null slots stay null,
    	// and a null or empty array is not replaced here.
    	if (entries != null && entries.length > 0) {
            copy.entries = new EntryItem[entries.length];
            for (int i = 0; i < entries.length; i++) {
            	if (entries[i] != null) {
                    copy.entries[i] = (EntryItem)entries[i].clone();
            	}
            }
    	}
		// header and extras are assigned by reference, so the copy and the original point to the
		// same objects, while options and schedule get their own clones.
		if (header != null) {
			copy.header = header;
		}
		if (options != null) {
			copy.options = (Options2)options.clone();
		}
		if (schedule != null) {
			copy.schedule = (ByteArrayMessage)schedule.clone();
		}
    	// codes gets its own array copy, so editing one object's codes leaves the other's alone.
    	if (codes != null && codes.length > 0) {
            copy.codes = (int[])codes.clone();
    	}
		if (extras != null) {
			copy.extras = extras;
		}
		
		return copy;
	}
	
	/**
	 * @return the hashCode for this object
	 */
	@Override
	public final int hashCode() {
		// Folds every field into the hash in a fixed order with the 31 multiplier, starting from
		// 17 and the class name; any field added to equals needs a matching step here.
		int __hash = 17;
		__hash = 31 * __hash + SyncConfig.class.getName().hashCode();
		// Long fields fold their high 32 bits onto the low ones: createdAt = 0x100000002 gives
		// 0x100000002 ^ 0x1 = 0x100000003, which casts to the int 3.
		__hash = 31 * __hash + (int) (createdAt ^ (createdAt >>> 32));
		__hash = 31 * __hash + (int) (version ^ (version >>> 32));
		// slot that adds nothing
		__hash = 31 * __hash;
		__hash = 31 * __hash + (name == null ? 0 : name.hashCode());
		__hash = 31 * __hash + flags;
		__hash = 31 * __hash + (label == null ? 0 : label.hashCode());
		// slot that adds nothing, then a constant false flag
		__hash = 31 * __hash;
		__hash = 31 * __hash + 1237;
		__hash = 31 * __hash + MessageUtils.arrayHashCode(entries);
		__hash = 31 * __hash + Arrays.hashCode(payload);
		__hash = 31 * __hash + (header == null ? 0 : header.hashCode());
		__hash = 31 * __hash + Arrays.hashCode(digest);
		__hash = 31 * __hash + (title == null ? 0 : title.hashCode());
		__hash = 31 * __hash + (description == null ? 0 : description.hashCode());
		__hash = 31 * __hash + (options == null ? 0 : options.hashCode());
		__hash = 31 * __hash + (author == null ? 0 : author.hashCode());
		__hash = 31 * __hash + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
		__hash = 31 * __hash + (schedule == null ? 0 : schedule.hashCode());
		__hash = 31 * __hash + Arrays.hashCode(signature);
		__hash = 31 * __hash + (comment == null ? 0 : comment.hashCode());
		// slot that adds nothing
		__hash = 31 * __hash;
		// A null codes array and an empty one both add 0.
		__hash = 31 * __hash + (codes != null && codes.length != 0 ? Arrays.hashCode(codes) : 0);
		// slot that adds nothing
		__hash = 31 * __hash;
		__hash = 31 * __hash + (extras == null ? 0 : extras.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		__hash = 31 * __hash + (enabled ? 1231 : 1237);
		// Null and empty unknownFields both add 0, matching equals, which treats the two as equal.
		__hash = 31 * __hash + (unknownFields != null && !unknownFields.isEmpty() ? unknownFields.hashCode() : 0);
		return __hash;
	}
	
	public SyncConfig() {
		unknownFields = null;
		cachedSize = -1;
	}
	
	/**
	 * Serialize this <code>SyncConfig</code> to a
	 * <code>CodedWriter</code>.
	 * 
	 * @param output The output.
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	@Override
	public final void writeTo(final CodedWriter output) throws IOException {
		// Fields go out in ascending field-number order, and each is skipped while it holds its
		// default: zero numbers, false, null messages, or arrays equal to Defaults.BYTES.
		if (createdAt != 0) {
			output.writeUInt64(1, createdAt);
		}
		// A null string, or one equal to this reference string, is not written; the same check
		// guards name, title, description, author, comment and label.
		String reference = NativeBridge.getString(21366);
		if (name != null && !name.equals(reference)) {
			output.writeString(2, name);
		}

    	// Each non-null entry becomes its own field-3 message, and null slots leave no trace in
    	// the output.
    	if (entries != null && entries.length > 0) {
    		for (int i = 0; i < entries.length; i++) {
    			if (entries[i] != null) {
	    			output.writeMessage(3, entries[i]);
    			}
    		}
    	}
		// Contents, not identity, are compared, so a new array equal to Defaults.BYTES is also
		// skipped.
		if (!Arrays.equals(payload, Defaults.BYTES)) {
			output.writeBytes(4, payload);
		}
		if (!Arrays.equals(digest, Defaults.BYTES)) {
			output.writeBytes(6, digest);
		}
		if (options != null) {
			output.writeMessage(7, options);
		}
		if (title != null && !title.equals(reference)) {
			output.writeString(8, title);
		}
		if (header != null) {
			output.writeLiteMessage(9, header);
		}
		if (flags != 0) {
			output.writeInt32(11, flags);
		}
		if (description != null && !description.equals(reference)) {
			output.writeString(13, description);
		}
		if (author != null && !author.equals(reference)) {
			output.writeString(14, author);
		}
		if (timeoutMillis != 180000) {
			// Tag 15 with wire type 0 marks a varint, and the value is zigzag-mapped so small
			// negatives stay short: -3 gives (-1) ^ (-6) = 5, and 60000 gives 0 ^ 120000 = 120000.
			output.writeTag(15, 0);
			// zigzag-encoded value
			output.writeRawVarint64(timeoutMillis >> 63 ^ timeoutMillis << 1);
		}
		if (schedule != null) {
			output.writeMessage(16, schedule);
		}
		if (version != 0) {
			output.writeUInt64(17, version);
		}
		if (!Arrays.equals(signature, Defaults.BYTES)) {
			output.writeBytes(18, signature);
		}

    	// codes are written unpacked, one field-20 int32 per element, with the tag repeated each
    	// time.
    	if (codes != null && codes.length > 0) {
    		for (int i = 0; i < codes.length; i++) {
    			output.writeInt32(20, codes[i]);
    		}
    	}
		if (extras != null) {
			output.writeLiteMessage(23, extras);
		}
		if (comment != null && !comment.equals(reference)) {
			output.writeString(24, comment);
		}
		if (enabled) {
			output.writeBool(25, enabled);
		}
		if (label != null && !label.equals(reference)) {
			output.writeString(26, label);
		}

		// Base-class output comes after every field of this class.
		super.writeTo(output);
	}
	
	/**
	 * Compute the serialized size of this <code>SyncConfig</code>.
	 * 
	 * @return The size of the serialized data.
	 */
	@Override
	public final int getSerializedSize() {
		// the base class result is not counted
		super.getSerializedSize();
		// Must add up exactly the bytes writeTo emits, using the same conditions field by field.
		int size = 0;

		if (createdAt != 0) {
			size += CodedWriter.computeUInt64Size(1, createdAt);
		}

		// A null string, or one equal to this reference, adds nothing, as in writeTo.
		String reference = NativeBridge.getString(21367);
		if (name != null && !name.equals(reference)) {
			size += CodedWriter.computeStringSize(2, name);
		}
    	if (entries != null && entries.length > 0) {
    		for (int i = 0; i < entries.length; i++) {
    			if (entries[i] != null) {
    				size += CodedWriter.computeMessageSize(3, entries[i]);
    			}
    		}
    	}

		if (!Arrays.equals(payload, Defaults.BYTES)) {
			size += CodedWriter.computeBytesSize(4, payload);
		}

		if (!Arrays.equals(digest, Defaults.BYTES)) {
			size += CodedWriter.computeBytesSize(6, digest);
		}
		if (options != null) {
			size += CodedWriter.computeMessageSize(7, options);
		}

		if (title != null && !title.equals(reference)) {
			size += CodedWriter.computeStringSize(8, title);
		}

		if (header != null) {
			size += CodedOutputStream.computeMessageSize(9, header);
		}

		if (flags != 0) {
			size += CodedWriter.computeTagSize(11) +
				CodedWriter.computeInt32SizeNoTag(flags);
		}

		if (description != null && !description.equals(reference)) {
			size += CodedWriter.computeStringSize(13, description);
		}

		if (author != null && !author.equals(reference)) {
			size += CodedWriter.computeStringSize(14, author);
		}

		if (timeoutMillis != 180000) {
			// Tag bytes plus the varint length of the zigzag value; the default 180000 adds
			// nothing.
			size += CodedWriter.computeTagSize(15) + CodedWriter.computeRawVarint64Size(timeoutMillis >> 63 ^ timeoutMillis << 1);
		}

		if (schedule != null) {
			size += CodedWriter.computeMessageSize(16, schedule);
		}

		if (version != 0) {
			size += CodedWriter.computeUInt64Size(17, version);
		}

		if (!Arrays.equals(signature, Defaults.BYTES)) {
			size += CodedWriter.computeBytesSize(18, signature);
		}

    	if (codes != null && codes.length > 0) {
    		int dataSize = 0;
    		for (int i = 0; i < codes.length; i++) {
    			dataSize += CodedWriter.computeInt32SizeNoTag(codes[i]);
    		}
    		size += dataSize;
    		// Each element repeats tag 20, whose key 20 << 3 = 160 is above 127 and so takes two
    		// varint bytes, hence 2 per element.
    		size += 2 * codes.length;
    	}

		if (extras != null) {
			size += CodedOutputStream.computeMessageSize(23, extras);
		}

		if (comment != null && !comment.equals(reference)) {
			size += CodedWriter.computeStringSize(24, comment);
		}

		if (enabled) {
			// One byte for the true value after the field-25 tag.
			size += CodedWriter.computeTagSize(25) + 1;
		}

		if (label != null && !label.equals(reference)) {
			size += CodedWriter.computeStringSize(26, label);
		}

		return size;
	}
	
	@Override
	public final CopyableMessage copyMessage() throws CloneNotSupportedException {
	    // Both copyMessage and copyBase return the result of clone.
	    return (SyncConfig)clone();
	}
	
	/**
	 * Override equality.
	 * 
	 * @param __object Object to check for equality.
	 */
	@Override
	public final boolean equals(final Object __object) {
	   // Checks the fields in a fixed order and returns false at the first mismatch; strings and
	   // nested messages compare null-safely, and byte arrays compare by content.
	   if (__object == this)
	   {
	      return true;
	   }
	   
	   if (!(__object instanceof SyncConfig)) {
	   	  return false;
	   }
	   
	   SyncConfig __other = (SyncConfig) __object;
	   
		if (createdAt != __other.createdAt) {
			return false;
		}
		if (version != __other.version) {
			return false;
		}
		if (name == null) {
			if (__other.name != null) {
				return false;
			}
		}
		else if (!name.equals(__other.name)) {
			return false;
		}
		if (flags != __other.flags) {
			return false;
		}
		if (label == null) {
			if (__other.label != null) {
				return false;
			}
		}
		else if (!label.equals(__other.label)) {
			return false;
		}

    	if (!MessageUtils.arrayEquals(entries, __other.entries)) {
    		return false;
    	}
		
		if (!Arrays.equals(payload, __other.payload)) {
			return false;
		}
		if (header == null) {
			if (__other.header != null) {
				return false;
			}
		}
		else if (!header.equals(__other.header)) {
			return false;
		}
		if (!Arrays.equals(digest, __other.digest)) {
			return false;
		}
		if (title == null) {
			if (__other.title != null) {
				return false;
			}
		}
		else if (!title.equals(__other.title)) {
			return false;
		}
		if (description == null) {
			if (__other.description != null) {
				return false;
			}
		}
		else if (!description.equals(__other.description)) {
			return false;
		}
		if (options == null) {
			if (__other.options != null) {
				return false;
			}
		}
		else if (!options.equals(__other.options)) {
			return false;
		}
		if (author == null) {
			if (__other.author != null) {
				return false;
			}
		}
		else if (!author.equals(__other.author)) {
			return false;
		}
		if (timeoutMillis != __other.timeoutMillis) {
			return false;
		}
		if (schedule == null) {
			if (__other.schedule != null) {
				return false;
			}
		}
		else if (!schedule.equals(__other.schedule)) {
			return false;
		}
		if (!Arrays.equals(signature, __other.signature)) {
			return false;
		}
		if (comment == null) {
			if (__other.comment != null) {
				return false;
			}
		}
		else if (!comment.equals(__other.comment)) {
			return false;
		}

    	if (!MessageUtils.intArrayEquals(codes, __other.codes)) {
    		return false;
    	}
		if (extras == null) {
			if (__other.extras != null) {
				return false;
			}
		}
		else if (!extras.equals(__other.extras)) {
			return false;
		}
		if (enabled != __other.enabled) {
			return false;
		}

	    // A null or empty unknownFields counts as none: this null with other empty gives true,
	    // while a non-empty one on this side is compared with equals.
	    if (unknownFields != null && !unknownFields.isEmpty()) {
	        return unknownFields.equals(__other.unknownFields);
	    }
	    else {
	        return __other.unknownFields == null || __other.unknownFields.isEmpty();
	    }
	}
	
	
	@Override
	public final BaseMessage copyBase() throws CloneNotSupportedException {
	    return (SyncConfig)clone();
	}
	
}
