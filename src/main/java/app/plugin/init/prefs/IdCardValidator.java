/*
 * Validates an identity-number string and returns a result string: a different early-return value
 * for each failed check, or a final value once every check passes. validateIdNumber first
 * normalises the input to a 17-character body. It then checks the body's format, birth date and
 * region prefix. Last, it derives a check character from a weighted digit sum and compares it with
 * the input. The two pattern checks and the region lookup are separate public methods that rebuild
 * their pattern or table on each call.
 */
package app.plugin.init.prefs;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardValidator {
  /**
   * Each check returns its own decrypted result string as soon as it fails, so callers tell
   * failures apart by the returned value alone.
   */
  public static String validateIdNumber(String idnumberStr) {
    // Holds eleven check characters, indexed by the weighted sum modulo 11, so every possible
    // remainder 0 through 10 has an entry.
    String[] valideDateArr = {
        HexDecryptUtils.decrypt(new byte[]{}, 130),
        HexDecryptUtils.decrypt(new byte[]{}, 209),
        HexDecryptUtils.decrypt(new byte[]{}, 236),
        Base64DecryptUtils.decrypt(new byte[]{}, 160),
        Base64DecryptUtils.decrypt(new byte[]{}, 39),
        Base64DecryptUtils.decrypt(new byte[]{}, 106),
        Base64DecryptUtils.decrypt(new byte[]{}, 4),
        HexDecryptUtils.decrypt(new byte[]{}, 143),
        HexDecryptUtils.decrypt(new byte[]{}, 77),
        Base64DecryptUtils.decrypt(new byte[]{}, 189),
        Base64DecryptUtils.decrypt(new byte[]{}, 22)
    };

    // Holds seventeen weights, one per body position; each is parsed with Integer.parseInt, so
    // each must decrypt to an integer string.
    String[] wi = {
        Base64DecryptUtils.decrypt(new byte[]{}, 200),
        Base64DecryptUtils.decrypt(new byte[]{}, 81),
        HexDecryptUtils.decrypt(new byte[]{}, 95),
        Base64DecryptUtils.decrypt(new byte[]{}, 157),
        Base64DecryptUtils.decrypt(new byte[]{}, 95),
        Base64DecryptUtils.decrypt(new byte[]{}, 133),
        HexDecryptUtils.decrypt(new byte[]{}, 142),
        HexDecryptUtils.decrypt(new byte[]{}, 178),
        HexDecryptUtils.decrypt(new byte[]{}, 195),
        Base64DecryptUtils.decrypt(new byte[]{}, 253),
        HexDecryptUtils.decrypt(new byte[]{}, 37),
        Base64DecryptUtils.decrypt(new byte[]{}, 190),
        Base64DecryptUtils.decrypt(new byte[]{}, 9),
        HexDecryptUtils.decrypt(new byte[]{}, 248),
        Base64DecryptUtils.decrypt(new byte[]{}, 60),
        HexDecryptUtils.decrypt(new byte[]{}, 119),
        Base64DecryptUtils.decrypt(new byte[]{}, 60)
    };
    try {
      // Only lengths 15 and 18 are accepted; any other length, including an empty string, returns
      // here before any substring call.
      if (idnumberStr.length() != 15 && idnumberStr.length() != 18) {
        return Base64DecryptUtils.decrypt(new byte[]{}, 171);
      }
      String idcard17 = "";
      if (idnumberStr.length() == 18) {
        // Drops the final character of an 18-character input, which is the check character
        // compared at the end.
        idcard17 = idnumberStr.substring(0, 17);
      } else if (idnumberStr.length() == 15) {
        // A 15-character input keeps its first 6 characters and appends its remaining 9 after an
        // inserted string, so the date fields read below sit at offsets 6 to 13.
        idcard17 = idnumberStr.substring(0, 6) + HexDecryptUtils.decrypt(new byte[]{}, 148) + idnumberStr.substring(6, 15);
      }
      boolean isIdFormat = isValidIdFormat(idcard17);
      if (!isIdFormat) {
        return HexDecryptUtils.decrypt(new byte[]{}, 137);
      }

      // Characters 6 to 9 are the year, 10 and 11 the month, and 12 and 13 the day; the later
      // checks rely on these offsets.
      String year = idcard17.substring(6, 10);
      String month = idcard17.substring(10, 12);
      String date1 = idcard17.substring(12, 14);
      // Joins the three date parts with separator strings so the birth-date pattern can match the
      // whole value.
      String birthStr = year + HexDecryptUtils.decrypt(new byte[]{}, 49) + month + HexDecryptUtils.decrypt(new byte[]{}, 214) + date1;
      if (!isValidBirthDate(birthStr)) {
        return HexDecryptUtils.decrypt(new byte[]{}, 232);
      }

      GregorianCalendar gc = new GregorianCalendar();
      SimpleDateFormat simpleDate = new SimpleDateFormat(Base64DecryptUtils.decrypt(new byte[]{}, 161));
      // Rejects a birth year more than 150 years before the current year, for example a gap of
      // 160, and any date that parses later than now, where the millisecond difference is
      // negative. A parse failure throws and is caught below.
      if (gc.get(Calendar.YEAR) - Integer.parseInt(year) > 150 || ((gc.getTime().getTime() - simpleDate.parse(year
          + HexDecryptUtils.decrypt(new byte[]{}, 134) + month + HexDecryptUtils.decrypt(new byte[]{}, 211)
          + date1).getTime()) < 0)) {
        return HexDecryptUtils.decrypt(new byte[]{}, 83);
      } else if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
        return HexDecryptUtils.decrypt(new byte[]{}, 132);
      } else if (Integer.parseInt(date1) > 31 || Integer.parseInt(date1) == 0) {
        return Base64DecryptUtils.decrypt(new byte[]{}, 213);
      }

      Hashtable ht = createRegionCodeMap();
      // The first two characters of the body must be a key in the region table; an absent key
      // returns null and fails here.
      if (ht.get(idcard17.substring(0, 2)) == null) {
        return Base64DecryptUtils.decrypt(new byte[]{}, 230);
      }

      // weighted sum of the first 17 digits selects the expected check character
      int result = 0;
      // Each body character is parsed as a digit and multiplied by the weight at the same
      // position. A non-digit throws NumberFormatException, which is caught below.
      for (int i = 0; i < 17; i++) {
        result = result + Integer.parseInt(String.valueOf(idcard17.charAt(i))) * Integer.parseInt(wi[i]);
      }

      // The remainder picks the expected check character; for example, a sum of 123 gives 123 % 11
      // = 2, which selects the third entry.
      idcard17 = idcard17 + valideDateArr[result % 11];
      // Only 18-character input is compared against the rebuilt string; 15-character input has no
      // check character and passes once the earlier checks succeed.
      if (idnumberStr.length() == 18) {
        if (!idcard17.equals(idnumberStr)) {
          return HexDecryptUtils.decrypt(new byte[]{}, 124);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached after all checks pass, and also after a caught exception.
    return Base64DecryptUtils.decrypt(new byte[]{}, 215);
  }

  /**
   * Returns whether the entire string matches the decrypted pattern, because matches() requires a
   * full match rather than a prefix; the pattern is compiled again on each call.
   */
  public static boolean isValidIdFormat(String cardid) {
    String str2 = Base64DecryptUtils.decrypt(new byte[]{}, 87);
    Pattern p = Pattern.compile(str2);
    Matcher m = p.matcher(cardid);
    if (m.matches()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Applies the same full-match rule to the joined birth-date string, using a different decrypted
   * pattern.
   */
  public static boolean isValidBirthDate(String datestr) {
    String str2 = Base64DecryptUtils.decrypt(new byte[]{}, 52);
    Pattern p = Pattern.compile(str2);
    Matcher m = p.matcher(datestr);
    if (m.matches()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Builds a new table on each call, keyed by two-character region prefixes. Since Hashtable
   * rejects null keys and values, every decrypted string here must be non-null.
   */
  public static Hashtable createRegionCodeMap() {
    Hashtable<String, String> ht = new Hashtable<String, String>();
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 63), HexDecryptUtils.decrypt(new byte[]{}, 73));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 169), Base64DecryptUtils.decrypt(new byte[]{}, 229));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 201), Base64DecryptUtils.decrypt(new byte[]{}, 92));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 198), Base64DecryptUtils.decrypt(new byte[]{}, 234));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 26), HexDecryptUtils.decrypt(new byte[]{}, 84));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 6), HexDecryptUtils.decrypt(new byte[]{}, 113));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 34), HexDecryptUtils.decrypt(new byte[]{}, 174));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 64), HexDecryptUtils.decrypt(new byte[]{}, 175));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 185), Base64DecryptUtils.decrypt(new byte[]{}, 120));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 135), HexDecryptUtils.decrypt(new byte[]{}, 215));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 208), HexDecryptUtils.decrypt(new byte[]{}, 255));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 197), HexDecryptUtils.decrypt(new byte[]{}, 69));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 251), HexDecryptUtils.decrypt(new byte[]{}, 136));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 241), Base64DecryptUtils.decrypt(new byte[]{}, 213));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 144), Base64DecryptUtils.decrypt(new byte[]{}, 172));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 14), HexDecryptUtils.decrypt(new byte[]{}, 186));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 137), Base64DecryptUtils.decrypt(new byte[]{}, 121));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 47), Base64DecryptUtils.decrypt(new byte[]{}, 235));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 173), HexDecryptUtils.decrypt(new byte[]{}, 180));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 248), Base64DecryptUtils.decrypt(new byte[]{}, 86));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 239), Base64DecryptUtils.decrypt(new byte[]{}, 98));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 112), Base64DecryptUtils.decrypt(new byte[]{}, 134));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 198), HexDecryptUtils.decrypt(new byte[]{}, 156));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 232), Base64DecryptUtils.decrypt(new byte[]{}, 195));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 143), Base64DecryptUtils.decrypt(new byte[]{}, 58));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 235), HexDecryptUtils.decrypt(new byte[]{}, 97));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 39), Base64DecryptUtils.decrypt(new byte[]{}, 192));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 14), HexDecryptUtils.decrypt(new byte[]{}, 176));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 176), Base64DecryptUtils.decrypt(new byte[]{}, 240));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 169), Base64DecryptUtils.decrypt(new byte[]{}, 140));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 176), HexDecryptUtils.decrypt(new byte[]{}, 228));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 117), Base64DecryptUtils.decrypt(new byte[]{}, 119));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 13), Base64DecryptUtils.decrypt(new byte[]{}, 134));
    ht.put(HexDecryptUtils.decrypt(new byte[]{}, 235), HexDecryptUtils.decrypt(new byte[]{}, 212));
    ht.put(Base64DecryptUtils.decrypt(new byte[]{}, 6), Base64DecryptUtils.decrypt(new byte[]{}, 51));
    return ht;
  }
}
