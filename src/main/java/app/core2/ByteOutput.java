package app.core2;

import java.io.IOException;

/**
 * 用于接收顺序写入字节的抽象输出。
 */
public abstract class ByteOutput {
  /**
   * 将{@code value}中从偏移量{@code offset}开始、长度为{@code length}的字节写入此输出。
   */
  public abstract void write(byte[] value, int offset, int length) throws IOException;
}
