/*
 * Accumulates bytes in an array that grows when full, and can render the filled part as text or
 * any byte array as uppercase hex.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.UnsupportedEncodingException;

/**
 * 可自动扩容的字节缓冲区。
 */
public class GrowableBuffer
{
  
	private byte[] buffer = null;
	
	private int initialCapacity = 1024;
	
	private int size = 0;

  public GrowableBuffer()
  {
    buffer = new byte[initialCapacity];
  }

  
  
	
  public static String toHex(byte[] data)
  {
    final char[] M = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    char []out = new char[data.length * 2];
    for (int i = 0, j = 0; i < data.length; i++) {
        byte b = data[i];
    	// The high nibble comes first, so each byte gives two characters; for example, 0x3C
    	// becomes '3' then 'C'.
    	out[j++] = M[(b >>> 4) & 0xF]; 
    	out[j++] = M[(b) & 0xF];
    }

    String s = String.valueOf(out);
    return s;
  }
  
  public String toText()
  {
	// An empty buffer gives null, and s also stays null if the charset name is rejected.
	if( size <= 0 ) return null;
	  String s = null;
	try {
		  s = new String(buffer, 0, size, NativeBridge.getString(14582));
	} catch (UnsupportedEncodingException e){}
    return s;
  }
  
  public void append(byte[] packetData, int packetDataLen )
  {
	if( packetDataLen <= 0 ) return;
    // Data is copied in place even when it fills the free space exactly; for example, capacity
    // 1024 and size 1000 still take 24 more bytes without growing.
    if(buffer.length - size >= packetDataLen)
    { 
      System.arraycopy(packetData, 0, buffer, size, packetDataLen);
    }
    else {
      // 空间不足时扩容为(原长度 + 新数据长度)的两倍
      byte[] newBuf = new byte[(buffer.length + packetDataLen)<< 1];
      System.arraycopy(buffer, 0, newBuf, 0, size);
      System.arraycopy(packetData, 0, newBuf, size, packetDataLen);
      buffer = newBuf;
    }
    size += packetDataLen;
  }
}
