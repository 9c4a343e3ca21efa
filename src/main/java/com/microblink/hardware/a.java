package com.microblink.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import app.core.NativeBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.PreviewSizeSelector;
import app.core2.StringBuilderFactory;

/**
 * Process-wide holder of device profiles read from a JSON asset, plus CPU core count and maximum
 * frequency.
 */
public class a
{
    /**
     * Volatile so that the double-checked locking in s() publishes a fully built instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile a e_3;
    private Context b;
    private Map<String, DeviceProfile> a;
    private static int c;
    private static int d;

    /**
     * Loading fails fast: an unreadable asset or malformed JSON throws RuntimeException.
     */
    private a(Context context)
    {
        this.b = context;
        AssetManager assets = context.getAssets();
        InputStream istream = null;
        String deviceData = null;

        try
        {
            istream = assets.open(NativeBridge.___78(28136));
            Writer writer = new StringWriter();
            BufferedReader reader = new BufferedReader(new InputStreamReader(istream, NativeBridge.___78(28137)));
            String line;

            // readLine drops line breaks, so the text is joined without them. JSON needs no
            // newlines, so this is fine.
            while((line = reader.readLine()) != null)
            {
                writer.write(line);
            }

            deviceData = writer.toString();
        }
        catch (IOException e)
        {
            throw new RuntimeException(NativeBridge.___78(28140), e);
        }
        finally
        {
            if(istream != null)
            {
                try
                {
                    istream.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }

        JSONObject devices;

        try
        {
            devices = new JSONObject(deviceData);
            JSONArray deviceNames = devices.names();
            a = new HashMap<>(deviceNames.length());

            for(int i = 0; i < deviceNames.length(); ++i)
            {
                String deviceName = deviceNames.getString(i);
                JSONObject deviceInfo = devices.getJSONObject(deviceName);
                DeviceProfile profile = new DeviceProfile(deviceInfo, deviceName);
                // A key may list several device names sharing one profile
                String[] names = deviceName.split(NativeBridge.___78(28138));
                if(names.length > 1)
                {
                    for(String name : names)
                    {
                        a.put(name, profile);
                    }
                }
                else
                {
                    a.put(deviceName, profile);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            throw new RuntimeException(NativeBridge.___78(28139), e);
        }
    }

    /**
     * Looks up the running device by its derived key; returns null when the device is unlisted.
     */
    private DeviceProfile u()
    {
        return a.get((new DeviceProfile(Build.DEVICE, Build.MODEL)).getFullName());
    }

    /**
     * Returns false for a null range, and also when the release string can't be parsed.
     */
    private boolean w(b versionRange)
    {
        if(versionRange == null)
        {
            return false;
        }
        else
        {
            try
            {
                return versionRange.a(new e(Build.VERSION.RELEASE));
            }
            catch (Exception exception)
            {
                com.microblink.util.e.g(this, exception, NativeBridge.___78(28144));
            }
            return false;
        }
    }

    public static DeviceProfile b()
    {
        return new DeviceProfile(Build.DEVICE, Build.MODEL);
    }

    public static int f()
    {
        return Build.VERSION.SDK_INT;
    }

    public static int k()
    {
        return c;
    }

    public static String m()
    {
        return Build.DEVICE;
    }

    public static boolean n()
    {
        return Build.CPU_ABI.equals(NativeBridge.___78(28141));
    }

    public static int o()
    {
        return d;
    }

    /**
     * Reads the first line of the file as an int. Returns -1 for a missing file, an empty file or
     * non-numeric text.
     */
    private static int r(String path)
    {
        RandomAccessFile reader = null;

        int frequency;
        try
        {
            reader = new RandomAccessFile(path, NativeBridge.___78(28142));
            String line = reader.readLine();
            if(line != null)
            {
                try
                {
                    frequency = Integer.parseInt(line);
                    return frequency;
                }
                catch (NumberFormatException ignored)
                {
                    com.microblink.util.e.b(a.class, NativeBridge.___78(28143), line);
                    return -1;
                }
            }
        }
        catch (IOException ignored)
        {
            return -1;
        }
        finally
        {
            if(reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException ignored2)
                {
                }
            }

        }

        return -1;
    }

    /**
     * Keeps the application context, so holding it statically does not pin an Activity.
     */
    public static a s(Context context)
    {
        if(e_3 == null)
        {
            synchronized(a.class)
            {
                if(e_3 == null)
                {
                    e_3 = new a(context.getApplicationContext());
                }
            }
        }

        return e_3;
    }

    public static e t()
    {
        return new e(Build.VERSION.RELEASE);
    }

    @SuppressLint({"InlinedApi, ObsoleteSdkInt", "UnsupportedChromeOsCameraSystemFeature"})
    public final boolean a()
    {
        return b.getPackageManager().hasSystemFeature(NativeBridge.___78(28145)) || b.getPackageManager().hasSystemFeature(NativeBridge.___78(28146));
    }

    public final PreviewSizeSelector.Resolution c()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? null : deviceProfile.getMinSize();
    }

    public final boolean d()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? false : w(deviceProfile.getTitle());
    }

    public final boolean e()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? false : w(deviceProfile.getHint());
    }

    /**
     * This check is inverted: unlisted devices get true, and listed ones get true unless their
     * range matches.
     */
    public final boolean g()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? true : !w(deviceProfile.getSubtitle());
    }

    public final Context h()
    {
        return b;
    }

    public final boolean i()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? false : w(deviceProfile.getFooter());
    }

    public final boolean j()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? false : w(deviceProfile.getIcon());
    }

    /**
     * Returns -1 for unlisted devices.
     */
    public final int l()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? -1 : deviceProfile.getIndex();
    }

    public final boolean p()
    {
        return a != null;
    }

    /**
     * Without a profile, the input is returned unchanged.
     */
    public final float q(float numOrigPx)
    {
        DeviceProfile deviceProfile = u();
        if(deviceProfile != null)
        {
            float origSize = (float) deviceProfile.getOffset();
            numOrigPx = StringBuilderFactory.scale((float) deviceProfile.getScale(), origSize, numOrigPx, origSize);
        }

        return numOrigPx;
    }

    public final PreviewSizeSelector.Resolution v()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? null : deviceProfile.getMaxSize();
    }

    public final boolean x()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? false : w(deviceProfile.getDescription());
    }

    public final boolean y()
    {
        DeviceProfile deviceProfile = u();
        return deviceProfile == null ? false : w(deviceProfile.getTooltip());
    }

    // Counts the matching CPU entries and keeps the highest frequency read; on any failure
    // falls back to the runtime processor count
    static
    {
        try
        {
            File dir = new File(NativeBridge.___78(28134));
            File[] files = dir.listFiles(new FileFilter()
            {
                @Override
                public boolean accept(File file)
                {
                    return Pattern.matches(NativeBridge.___78(7377), file.getName());
                }
            });
            c = files.length;
            d = -1;

            for (File file : files)
            {
                int cpuFrequency = r(file.getAbsolutePath() + NativeBridge.___78(28135));
                if (cpuFrequency > d)
                {
                    d = cpuFrequency;
                }
            }

            // Divides by 1000 with rounding; a value of 1800000 becomes 1800.
            if (d != -1)
            {
                d = Math.round((float) d / 1000.0F);
            }
        }
        catch (Exception exception)
        {
            // Any failure, including a null listing, resets both values so that they stay
            // consistent.
            c = Runtime.getRuntime().availableProcessors();
            d = -1;
        }

    }
}
