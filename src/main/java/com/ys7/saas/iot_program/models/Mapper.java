package com.ys7.saas.iot_program.models;

/**
 * @param <T> the target type
 */
public interface Mapper<T> {
  /**
   * Takes no argument, so the result is built only from the implementing object's own state.
   */
  T transform();
}
