package com.microblink.hardware;

import app.core.NativeBridge;

/**
 * A version range written with '[' or '<' at the start and ']' or '>' at the end, plus two bounds;
 * the wildcard token stands for no bound or for any version.
 */
public final class b
{
    private e a = null;
    private e b = null;
    private boolean d;
    private boolean e;
    private boolean c = false;

    public b(String rangeString)
    {
        this.d = true;
        this.e = true;
        if(rangeString != null && rangeString.length() != 0)
        {
            String rangeString2 = rangeString.trim();
            if(NativeBridge.___78(28177).equals(rangeString2))
            {
                this.c = true;
            }
            else
            {
                // 91 is '[' (inclusive lower bound) and 60 is '<' (exclusive).
                if(rangeString2.charAt(0) == 91)
                {
                    this.d = true;
                }
                else
                {
                    if(rangeString2.charAt(0) != 60)
                    {
                        throw new IllegalArgumentException(NativeBridge.___78(28178) + rangeString2);
                    }

                    this.d = false;
                }

                int len = rangeString2.length() - 1;
                // 93 is ']' (inclusive upper bound) and 62 is '>' (exclusive).
                if(rangeString2.charAt(len) == 93)
                {
                    this.e = true;
                }
                else
                {
                    if(rangeString2.charAt(len) != 62)
                    {
                        throw new IllegalArgumentException(NativeBridge.___78(28178) + rangeString2);
                    }

                    this.e = false;
                }

                String boundsString = rangeString2.substring(1, len);
                String[] elements = boundsString.split(NativeBridge.___78(28179));
                // There must be exactly two bounds; a wildcard bound is left null, meaning
                // open-ended.
                if(elements.length != 2)
                {
                    throw new IllegalArgumentException(NativeBridge.___78(28178) + rangeString2);
                }
                else
                {
                    if(!NativeBridge.___78(28177).equals(elements[0]))
                    {
                        this.a = new e(elements[0]);
                    }

                    if(!NativeBridge.___78(28177).equals(elements[1]))
                    {
                        this.b = new e(elements[1]);
                    }

                }
            }
        }
        else
        {
            throw new NullPointerException(NativeBridge.___78(28180));
        }
    }

    /**
     * For a range of [4.1,5>, version 4.1 matches, while 5.0 fails because the upper bound is
     * exclusive.
     */
    public final boolean a(e version)
    {
        if(c)
        {
            return true;
        }

        if(this.a != null)
        {
            boolean matchesLowerBound;
            if(this.d)
            {
                matchesLowerBound = version.a(this.a);
            }
            else
            {
                matchesLowerBound = version.b(this.a);
            }

            if(!matchesLowerBound)
            {
                return false;
            }
        }

        boolean matchesUpperBound = true;
        if(this.b != null)
        {
            if(this.e)
            {
                matchesUpperBound = this.b.a(version);
            }
            else
            {
                matchesUpperBound = this.b.b(version);
            }
        }

        return matchesUpperBound;
    }

    /**
     * Rebuilds the range text with '*' for open bounds, for example "[4.1,*]".
     */
    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();

        if(c)
        {
            builder.append('*');
        }
        else
        {
            builder.append(this.d ? '[' : '<');

            if(this.a != null)
            {
                builder.append(this.a.toString());
            }
            else
            {
                builder.append('*');
            }

            builder.append(',');

            if(this.b != null)
            {
                builder.append(this.b.toString());
            }
            else
            {
                builder.append('*');
            }

            builder.append(this.e ? ']' : '>');
        }

        return builder.toString();
    }
}
