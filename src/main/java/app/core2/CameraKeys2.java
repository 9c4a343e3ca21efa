package app.core2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import dalvik.system.PathClassLoader;

import app.core.___9;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates camera2 keys, through a reflectively loaded key factory method where available
 */
public class CameraKeys2
{
    /**
     * The ClassLoader the key factory class is loaded from
     */
    private static ClassLoader pluginClassLoader;

    /**
     * The reflectively loaded key factory method, or null when it could not be loaded
     */
    private static Method createKeyMethod;

    static
    {
        if( MediaSessionCompat.isSamsungDevice() )
        {
            pluginClassLoader = new PathClassLoader( ___9.___78( 5726 ), CameraKeys2.class.getClassLoader() );

            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
            {
                try
                {
                    createKeyMethod = Class.forName( ___9.___78( 5727 ), true, pluginClassLoader ).getMethod( ___9.___78( 5728 ),
                            int.class, Object[].class );
                }
                catch( ClassNotFoundException | NoSuchMethodException e )
                {
                    createKeyMethod = null;
                }
            }
        }
    }

    /**
     * Constructs a native CameraCharacteristics#Key with a given name, of type determined by the given {@code type}.
     *
     * @param name The name of the key to construct
     * @param type the Class from which to infer the type
     * @param <T>  the type of the key
     * @return the constructed key, or null if it could not be created
     */
    public static < T > CameraCharacteristics.Key<T> createCameraKey( String name, Class<T> type )
    {
        TypeToken2<T> typeToken = new TypeToken2.SimpleTypeToken<>( type );

        CameraCharacteristics.Key<T> key = null;
        if( MediaSessionCompat.isSamsungDevice() )
        {
            // without the reflective method the key factory in this class loader is used
            if( createKeyMethod == null )
            {
                try
                {
                    key = (CameraCharacteristics.Key< T >)CameraKeyFactory.createKey( new Object[]{ name, typeToken.getType(), 0 } );
                }
                catch( Exception e )
                {
                    com.microblink.util.e.c( CameraKeys2.class, e, ___9.___78( 5729 ) );
                }
            }
            else
            {
                try
                {
                    key = (CameraCharacteristics.Key< T >)createKeyMethod.invoke( null, 1,
                            new Object[]{ name, typeToken.getType(), 0 } );
                }
                catch( IllegalArgumentException
                        | InvocationTargetException
                        | IllegalAccessException e )
                {
                    com.microblink.util.e.c( CameraKeys2.class, e, ___9.___78( 5729 ) );
                }
            }
        }
        return key;
    }

    /**
     * Constructs a native CaptureRequest#Key with a given name, of type determined by the given {@code type}.
     *
     * @param name The name of the key to construct
     * @param type the Class from which to infer the type
     * @param <T>  the type of the key
     * @return the constructed key, or null if it could not be created
     */
    public static < T > CaptureRequest.Key<T> createCaptureRequestKey( String name, Class<T> type )
    {
        TypeToken2<T> typeToken = new TypeToken2.SimpleTypeToken<>( type );

        CaptureRequest.Key<T> key = null;
        if( MediaSessionCompat.isSamsungDevice() )
        {
            // without the reflective method the key factory in this class loader is used
            if( createKeyMethod == null )
            {
                try
                {
                    key = (CaptureRequest.Key< T >)CameraKeyFactory.createKey( new Object[]{ name, typeToken.getType(), 1 } );
                }
                catch( Exception e )
                {
                    com.microblink.util.e.c( CameraKeys2.class, e, ___9.___78( 5730 ) );
                }
            }
            else
            {
                try
                {
                    key = (CaptureRequest.Key< T >)createKeyMethod.invoke( null, 1,
                            new Object[]{ name, typeToken.getType(), 1 } );
                }
                catch( IllegalArgumentException
                        | InvocationTargetException
                        | IllegalAccessException e )
                {
                    com.microblink.util.e.c( CameraKeys2.class, e, ___9.___78( 5731 ) );
                }
            }
        }
        return key;
    }
}
