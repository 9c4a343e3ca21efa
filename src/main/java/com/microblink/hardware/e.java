package com.microblink.hardware;

import app.core.NativeBridge;

/**
 * A dotted version of up to three numeric parts; parts that are absent are stored as -1.
 */
public final class e
{
    private int a = -1;
    private int b = -1;
    private int c = -1;

    /**
     * Parts beyond the third are ignored. A non-numeric part throws NumberFormatException.
     */
    public e(String version)
    {
        if(version == null)
        {
            throw new NullPointerException(NativeBridge.___78(28002));
        }
        else
        {
            String[] versionParts = version.split(NativeBridge.___78(28000));
            if(versionParts.length == 0)
            {
                throw new IllegalArgumentException(NativeBridge.___78(28001) + version);
            }
            else
            {
                if(versionParts.length > 0)
                {
                    a = Integer.parseInt(versionParts[0]);
                    if(versionParts.length >= 2)
                    {
                        b = Integer.parseInt(versionParts[1]);
                        if(versionParts.length >= 3)
                        {
                            c = Integer.parseInt(versionParts[2]);
                        }
                    }
                }

            }
        }
    }

    /**
     * Greater-or-equal comparison: 4.1 >= 4 and 4 >= 4.0 both hold, while 4 >= 4.1 does not.
     */
    public final boolean a(e another)
    {
        if(another == null)
        {
            throw new NullPointerException(NativeBridge.___78(28003));
        }
        else
        {
            if(a < another.a)
            {
                return false;
            }

            if(a > another.a)
            {
                return true;
            }

            // A missing component counts as equal to a missing or zero one
            if(b == -1)
            {
                return another.b == -1 || another.b == 0;
            }

            if(another.b == -1)
            {
                return true;
            }

            if(b < another.b)
            {
                return false;
            }

            if(b > another.b)
            {
                return true;
            }

            if(c == -1)
            {
                return another.c == -1 || another.c == 0;
            }

            if(another.c == -1)
            {
                return true;
            }

            return c >= another.c;
        }
    }

    /**
     * Strictly-greater comparison: 4.1 > 4 holds, but 4.0 > 4 and 4 > 4.0 do not.
     */
    public final boolean b(e another)
    {
        if(another == null)
        {
            throw new NullPointerException(NativeBridge.___78(28004));
        }
        else
        {
            if(a < another.a)
            {
                return false;
            }

            if(a > another.a)
            {
                return true;
            }

            if(b == -1)
            {
                return false;
            }

            if(another.b == -1)
            {
                return b != 0;
            }

            if(b < another.b)
            {
                return false;
            }

            if(b > another.b)
            {
                return true;
            }

            if(c == -1)
            {
                return false;
            }

            if(another.c == -1)
            {
                return c != 0;
            }

            return c > another.c;
        }
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        if(b != -1)
        {
            builder.append('.');
            builder.append(b);
            if(c != -1)
            {
                builder.append('.');
                builder.append(c);
            }
        }

        return builder.toString();
    }
}
