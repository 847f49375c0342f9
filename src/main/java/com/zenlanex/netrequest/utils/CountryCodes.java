package com.zenlanex.netrequest.utils;

public class CountryCodes {
  /**
   * Dialing prefixes, each stored with its leading plus sign.
   */
  private static String[] COUNTRY_CODES = {
          "+86",
          "+852",
          "+853",
          "+886",

  };
}
