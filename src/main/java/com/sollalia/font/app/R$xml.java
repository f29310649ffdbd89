/*
 * Holds handles for three XML resources: backup_rules, data_extraction_rules and file_paths.
 */
package com.sollalia.font.app;

public final class R$xml {
  public static final int backup_rules = 2132017158;

  public static final int data_extraction_rules = 2132017160;

  public static final int file_paths = 2132017161;

  private R$xml() {}
}
