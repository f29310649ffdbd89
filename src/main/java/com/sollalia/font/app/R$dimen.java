/*
 * Maps each dp_ and sp_ name to an integer handle for a dimension resource, which view code hands
 * to Android resource calls to get a size in pixels. The dp values go up by exactly one per entry,
 * from 2131165370 to 2131165503, while the sp block runs from 2131166178 to 2131166191. These are
 * static final ints set from literals, so Java copies each value into every class that reads it,
 * and a changed value reaches a caller only once that caller is built again.
 */
package com.sollalia.font.app;

public final class R$dimen {
  /**
   * First dp entry; the number in a name belongs only to the name, and the field holds a handle,
   * not a size, so dp_0 is 2131165370 rather than zero.
   */
  public static final int dp_0 = 2131165370;

  public static final int dp_1 = 2131165371;

  /**
   * Names are ordered as text, not as numbers, so dp_10 (2131165372) comes before dp_100
   * (2131165373) and dp_102, and dp_11 (2131165378) appears only after dp_106.
   */
  public static final int dp_10 = 2131165372;

  public static final int dp_100 = 2131165373;

  public static final int dp_102 = 2131165374;

  public static final int dp_103 = 2131165375;

  public static final int dp_104 = 2131165376;

  public static final int dp_106 = 2131165377;

  public static final int dp_11 = 2131165378;

  public static final int dp_112 = 2131165379;

  public static final int dp_115 = 2131165380;

  public static final int dp_116 = 2131165381;

  public static final int dp_12 = 2131165382;

  public static final int dp_120 = 2131165383;

  public static final int dp_124 = 2131165384;

  public static final int dp_126 = 2131165385;

  public static final int dp_128 = 2131165386;

  public static final int dp_13 = 2131165387;

  public static final int dp_130 = 2131165388;

  public static final int dp_132 = 2131165389;

  public static final int dp_136 = 2131165390;

  public static final int dp_14 = 2131165391;

  public static final int dp_140 = 2131165392;

  public static final int dp_144 = 2131165393;

  public static final int dp_148 = 2131165394;

  public static final int dp_149 = 2131165395;

  public static final int dp_15 = 2131165396;

  public static final int dp_150 = 2131165397;

  public static final int dp_156 = 2131165398;

  public static final int dp_16 = 2131165399;

  public static final int dp_160 = 2131165400;

  public static final int dp_168 = 2131165401;

  public static final int dp_17 = 2131165402;

  public static final int dp_170 = 2131165403;

  public static final int dp_176 = 2131165404;

  public static final int dp_178 = 2131165405;

  public static final int dp_18 = 2131165406;

  public static final int dp_180 = 2131165407;

  public static final int dp_183 = 2131165408;

  public static final int dp_189 = 2131165409;

  public static final int dp_19 = 2131165410;

  public static final int dp_190 = 2131165411;

  public static final int dp_192 = 2131165412;

  public static final int dp_197 = 2131165413;

  /**
   * dp_2 sits after dp_197 because of that text ordering, so its handle, 2131165414, is one above
   * dp_197's 2131165413 and one below dp_20's.
   */
  public static final int dp_2 = 2131165414;

  public static final int dp_20 = 2131165415;

  public static final int dp_200 = 2131165416;

  public static final int dp_208 = 2131165417;

  public static final int dp_21 = 2131165418;

  public static final int dp_219 = 2131165419;

  public static final int dp_22 = 2131165420;

  public static final int dp_220 = 2131165421;

  public static final int dp_224 = 2131165422;

  public static final int dp_23 = 2131165423;

  public static final int dp_235 = 2131165424;

  public static final int dp_24 = 2131165425;

  public static final int dp_240 = 2131165426;

  public static final int dp_248 = 2131165427;

  public static final int dp_25 = 2131165428;

  public static final int dp_250 = 2131165429;

  public static final int dp_255 = 2131165430;

  public static final int dp_26 = 2131165431;

  public static final int dp_260 = 2131165432;

  public static final int dp_27 = 2131165433;

  public static final int dp_272 = 2131165434;

  public static final int dp_28 = 2131165435;

  public static final int dp_280 = 2131165436;

  public static final int dp_29 = 2131165437;

  public static final int dp_290 = 2131165438;

  public static final int dp_3 = 2131165439;

  public static final int dp_30 = 2131165440;

  public static final int dp_300 = 2131165441;

  public static final int dp_31 = 2131165442;

  public static final int dp_32 = 2131165443;

  public static final int dp_328 = 2131165444;

  public static final int dp_33 = 2131165445;

  public static final int dp_335 = 2131165446;

  public static final int dp_34 = 2131165447;

  public static final int dp_35 = 2131165448;

  public static final int dp_36 = 2131165449;

  public static final int dp_37 = 2131165450;

  public static final int dp_38 = 2131165451;

  public static final int dp_39 = 2131165452;

  public static final int dp_4 = 2131165453;

  public static final int dp_40 = 2131165454;

  public static final int dp_41 = 2131165455;

  public static final int dp_42 = 2131165456;

  public static final int dp_44 = 2131165457;

  public static final int dp_45 = 2131165458;

  public static final int dp_46 = 2131165459;

  public static final int dp_47 = 2131165460;

  public static final int dp_48 = 2131165461;

  public static final int dp_5 = 2131165462;

  public static final int dp_50 = 2131165463;

  /**
   * dp_508 falls between dp_50 and dp_51 in text order, which is why its handle 2131165464 lies
   * between their handles.
   */
  public static final int dp_508 = 2131165464;

  public static final int dp_51 = 2131165465;

  public static final int dp_52 = 2131165466;

  public static final int dp_53 = 2131165467;

  public static final int dp_54 = 2131165468;

  public static final int dp_55 = 2131165469;

  public static final int dp_56 = 2131165470;

  public static final int dp_57 = 2131165471;

  public static final int dp_58 = 2131165472;

  public static final int dp_6 = 2131165473;

  public static final int dp_60 = 2131165474;

  public static final int dp_62 = 2131165475;

  public static final int dp_63 = 2131165476;

  public static final int dp_64 = 2131165477;

  public static final int dp_65 = 2131165478;

  public static final int dp_66 = 2131165479;

  public static final int dp_67 = 2131165480;

  public static final int dp_68 = 2131165481;

  public static final int dp_7 = 2131165482;

  public static final int dp_70 = 2131165483;

  public static final int dp_72 = 2131165484;

  public static final int dp_73 = 2131165485;

  public static final int dp_74 = 2131165486;

  public static final int dp_75 = 2131165487;

  public static final int dp_76 = 2131165488;

  public static final int dp_77 = 2131165489;

  public static final int dp_78 = 2131165490;

  public static final int dp_79 = 2131165491;

  public static final int dp_8 = 2131165492;

  public static final int dp_80 = 2131165493;

  public static final int dp_82 = 2131165494;

  public static final int dp_84 = 2131165495;

  public static final int dp_86 = 2131165496;

  public static final int dp_88 = 2131165497;

  public static final int dp_9 = 2131165498;

  public static final int dp_90 = 2131165499;

  public static final int dp_92 = 2131165500;

  public static final int dp_94 = 2131165501;

  public static final int dp_96 = 2131165502;

  /**
   * Last dp entry, at 2131165503; the sp entries that follow start at 2131166178, a jump of 675,
   * so the two groups do not run on from each other.
   */
  public static final int dp_98 = 2131165503;

  public static final int sp_10 = 2131166178;

  public static final int sp_11 = 2131166179;

  public static final int sp_12 = 2131166180;

  public static final int sp_13 = 2131166181;

  public static final int sp_14 = 2131166182;

  public static final int sp_15 = 2131166183;

  public static final int sp_16 = 2131166184;

  /**
   * sp_18 is 2131166186, two above sp_16, with no field here for 2131166185, so a handle must
   * never be worked out by adding to a neighbour's value.
   */
  public static final int sp_18 = 2131166186;

  public static final int sp_20 = 2131166187;

  public static final int sp_22 = 2131166188;

  public static final int sp_24 = 2131166189;

  /**
   * sp_8 and sp_9 come last because text order puts 8 and 9 after the 1 and 2 that begin the other
   * sp names.
   */
  public static final int sp_8 = 2131166190;

  public static final int sp_9 = 2131166191;

  /**
   * The private constructor keeps the class from being instantiated; every member is static.
   */
  private R$dimen() {}
}
