/*
 * Keeps a float as its raw int bits in the public AtomicInteger bits and decodes them with
 * Float.intBitsToFloat. intValue and longValue truncate toward zero, so 2.9f gives 2.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/** A float stored as its bits in an AtomicInteger. */
public class AtomicFloat extends Number {
  public AtomicFloat() {
    this(0);
  }

  public AtomicFloat(float value) {
    bits = new AtomicInteger(Float.floatToIntBits(value));
  }

  public final float getFloat() {
    return Float.intBitsToFloat(bits.get());
  }

  public AtomicInteger bits;

  @Override
  public double doubleValue() {
    return floatValue();
  }

  @Override
  public float floatValue() {
    return getFloat();
  }

  @Override
  public int intValue() {
    return (int) getFloat();
  }

  @Override
  public long longValue() {
    return (long) getFloat();
  }
}
