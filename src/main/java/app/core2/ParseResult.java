package app.core2;

import java.util.List;

/** One glyph of a font: the shape groups that draw it, its character, size, advance width, style and family. */
public class ParseResult {
  private final List<ChainNode> shapes;
  private final char character;
  private final double size;
  private final double width;
  private final String style;
  private final String fontFamily;

  public ParseResult(List<ChainNode> shapes, char character, double size, double width, String style, String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.width = width;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  public static int hashFor(char character, String fontFamily, String style) {
    // Uses the same formula as hashCode, so a glyph can be looked up from its three keys alone.
    // For example, 'A' with null family and style gives 65 × 961 = 62465.
    int result = character;
    result = 31 * result + (fontFamily == null ? 0 : fontFamily.hashCode());
    return 31 * result + (style == null ? 0 : style.hashCode());
  }

  public List<ChainNode> getShapes() {
    return shapes;
  }

  public char getCharacter() {
    return character;
  }

  public double getSize() {
    return size;
  }

  public double getWidth() {
    return width;
  }

  public String getStyle() {
    return style;
  }

  public String getFontFamily() {
    return fontFamily;
  }

  @Override
  public int hashCode() {
    // Size, width and shapes take no part in the hash.
    return hashFor(character, fontFamily, style);
  }
}
