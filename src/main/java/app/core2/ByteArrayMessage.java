/*
 * Message with a bytes field under tag 1, a repeated bytes field under tag 2 and a string field
 * under tag 4. writeTo and computeSize both skip any field left at its default: data equal to the
 * empty default, null or empty blobs, and a name equal to the default string. Null blob elements
 * are skipped as well. equals and hashCode treat null and empty unknown fields alike, and clone
 * gives the copy its own outer blobs array.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayMessage extends BaseMessage implements Cloneable {

  private byte[] data = Defaults.EMPTY_BYTES;

  private byte[][] blobs = Defaults.EMPTY_BYTE_ARRAYS;

  private String name = NativeBridge.___78(28575);

  public ByteArrayMessage() {
    this.unknownFields = null;
    this.memoizedSize = -1;
  }

  @Override
  public final void writeTo(CodedWriter output) throws IOException {
    if (!Arrays.equals(this.data, Defaults.EMPTY_BYTES)) {
      output.writeBytes(1, this.data);
    }
    if (this.blobs != null && this.blobs.length > 0) {
      for (int i = 0; i < this.blobs.length; i++) {
        byte[] element = this.blobs[i];
        if (element != null) {
          output.writeBytes(2, element);
        }
      }
    }
    if (this.name != null && !this.name.equals(NativeBridge.___78(28576))) {
      output.writeString(4, this.name);
    }
    super.writeTo(output);
  }

  @Override
  public final int computeSize() {
    super.computeSize();
    int size = 0;
    if (!Arrays.equals(this.data, Defaults.EMPTY_BYTES)) {
      size += CodedWriter.computeBytesSize(1, this.data);
    }
    if (this.blobs != null && this.blobs.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < this.blobs.length; i++) {
        byte[] element = this.blobs[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedWriter.computeBytesSizeNoTag(element);
        }
      }
      size += dataSize;
      // Each non-null element adds one tag byte on top of its computeBytesSizeNoTag size.
      // dataCount counts only non-null elements, which matches what writeTo emits.
      size += dataCount * 1;
    }
    if (this.name != null && !this.name.equals(NativeBridge.___78(28577))) {
      size += CodedWriter.computeStringSize(4, this.name);
    }
    return size;
  }

  @Override
  public final Message newMutableCopy() throws CloneNotSupportedException {
    return (ByteArrayMessage) clone();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ByteArrayMessage)) {
      return false;
    }
    ByteArrayMessage other = (ByteArrayMessage) obj;
    if (!Arrays.equals(this.data, other.data)) {
      return false;
    }
    // A null name equals only a null name.
    if (this.name != null) {
      if (!this.name.equals(other.name)) {
        return false;
      }
    } else if (other.name != null) {
      return false;
    }
    if (!ArrayUtil.deepEquals(this.blobs, other.blobs)) {
      return false;
    }
    // A null and an empty unknown-field set count as equal, so either side may be unset.
    if (this.unknownFields == null || this.unknownFields.isEmpty()) {
      return other.unknownFields == null || other.unknownFields.isEmpty();
    }
    return this.unknownFields.equals(other.unknownFields);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    try {
      ByteArrayMessage cloned = (ByteArrayMessage) super.copyAsBase();
      if (this.blobs != null && this.blobs.length > 0) {
        // Only the outer array is rebuilt. System.arraycopy copies references, so the clone shares
        // each byte[] element with the original but can replace elements without affecting it.
        byte[][] newBlobs = new byte[this.blobs.length][];
        System.arraycopy(this.blobs, 0, newBlobs, 0, this.blobs.length);
        cloned.blobs = newBlobs;
      }
      return cloned;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final BaseMessage copyAsBase() throws CloneNotSupportedException {
    return (ByteArrayMessage) clone();
  }

  @Override
  public final int hashCode() {
    int rc = (ByteArrayMessage.class.getName().hashCode() + 527) * 31;
    int rc2 = (Arrays.hashCode(this.data) + rc) * 31;
    int rc3 = ((this.name == null ? 0 : this.name.hashCode()) + rc2) * 31;
    int rc4 = (((ArrayUtil.deepHashCode(this.blobs) + rc3) * 31) + 1237) * 31;
    // Empty and null unknown fields both add 0, which keeps the hash consistent with equals.
    return rc4 + ((this.unknownFields == null || this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
  }
}
