/*
 * Splits a string on '.' one piece at a time, with position -1 marking that the last piece has
 * been returned.
 */
package app.core2;

public class DotSeparatedReader
{
    private String text;
    private int position;

    public DotSeparatedReader(String text)
    {
        this.text = text;
        position = 0;
    }

    public String next()
    {
        if (position == -1)
        {
            return null;
        }

        // Example: "a..b" yields "a", "", "b" and then null; an empty text yields one empty piece.
        int newPos = text.indexOf('.', this.position);
        if (newPos == -1)
        {
            String lastStr = text.substring(position);
            position = -1;
            return lastStr;
        }
        else
        {
            String str = text.substring(position, newPos);
            position  = newPos + 1;
            return str;
        }
    }

    public boolean hasNext()
    {
        return position != -1;
    }
}
