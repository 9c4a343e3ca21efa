/*
 * An ASN.1 primitive that stores a tag number, a constructed flag and the contents bytes. Equality
 * and the hash code use all three. encode writes them with a class byte of 96 or 64, and
 * encodedLength adds the tag size, the length size and the contents length.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.IOException;

public abstract class TaggedPrimitive extends Asn1Object2 {
  public final int tagNo;
  public final boolean constructed;
  public final byte[] contents;

  public TaggedPrimitive(boolean constructed, int tagNo, byte[] contents)
  {
    this.constructed = constructed;
    this.tagNo = tagNo;
    this.contents = MediaSessionCompat.copyBytes(contents);
  }

  @Override
  public boolean asn1Equals(Asn1Object2 other)
  {
    // Any TaggedPrimitive subclass with the same flag, tag and bytes compares equal, whatever its
    // concrete type.
    if (!(other instanceof TaggedPrimitive)) {
      return false;
    }
    TaggedPrimitive tPrim = (TaggedPrimitive)other;

    return (this.constructed == tPrim.constructed) && (this.tagNo == tPrim.tagNo) && (MediaSessionCompat.bytesEqual(this.contents, tPrim.contents));
  }

  @Override
  public int hashCode()
  {
    // The flag adds 0 or 1 through XOR, so two objects that differ only in the flag differ in the
    // lowest hash bit.
    return (this.constructed ? 1 : 0) ^ this.tagNo ^ MediaSessionCompat.bytesHashCode(this.contents);
  }

  @Override
  public void encode(Asn1Writer out)
    throws IOException
  {
    // 96 is the application class with the constructed bit, 64 without it
    out.writeEncoded(this.constructed ? 96 : 64, this.tagNo, this.contents);
  }

  @Override
  public int encodedLength()
    throws IOException
  {
    return Asn1Utils.tagSize(this.tagNo) + Asn1Utils.lengthSize(this.contents.length) + this.contents.length;
  }

  @Override
  public boolean isConstructed()
  {
    return this.constructed;
  }
}
