/*
 * Sorts category label strings into named groups and orders both the groups and their members.
 * groupCategories upper-cases each label and runs a long chain in which the first passing test
 * wins: code prefixes via matchesCodeToken and matchesAnyCode, then language and region keywords
 * via containsAnyKeyword, a scan for Arabic-script characters, an English fallback, a lookup of an
 * ISO country prefix found by extractCountryCode, and finally service and genre keywords. Labels
 * that pass no test share one bucket flagged as fallback. The four static sets are built once at
 * class load and read by that chain, and languageIndex maps group keys to fixed integer ranks.
 */
package app.vod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and no instance fields exist, so calls need no setup beyond class
 * loading, which builds the four sets.
 */
public final class CategoryGrouper {
   /**
    * Tested as label prefixes in the language chain. A hit sends the label to the Arabic bucket
    * before the Kurdish test and every later code test runs.
    */
   public static final Set ArabicCountryCodes = L4.l_2.f0(new String[]{"AE", "BH", "DZ", "EG", "IQ", "JO", "KW", "LB", "LY", "MA", "OM", "PS", "QA", "SA", "SD", "SY", "TN", "YE"});
   /**
    * Holds EN alongside country codes. A prefix hit on any of these makes the label English, but
    * only after the Dutch and Portuguese / Brazil tests have failed.
    */
   public static final Set EnglishCountryCodes = L4.l_2.f0(new String[]{"EN", "US", "UK", "GB", "CA", "AU", "NZ", "IE", "ZA"});
   /**
    * Assigned in the static block below from the JVM's ISO 3166 two-letter country list. It
    * accepts a code from extractCountryCode as a real country before a country_ bucket is built.
    */
   public static final Set IsoCountryCodes;
   /**
    * Read only by the English fallback inside groupCategories. A label that hits one of these
    * phrases and has no extractable country code becomes English.
    */
   public static final Set SpecialKeywords = L4.l_2.f0(new String[]{"MARVEL", "HOLLYWOOD", "DC COMICS", "SUPERHERO", "TOP MOVIE", "TOP SERIES", "TOP 10", "TOP RATED", "IMDB", "BOX OFFICE", "OSCAR", "NEW RELEASE", "NEW MOVIE", "NEW SERIES", "LATEST MOVIE", "LATEST SERIES"});

   static {
      String[] isoCountries = Locale.getISOCountries();
      IsoCountryCodes = L4.l_2.f0(isoCountries);
   }

   /**
    * Stops at the first keyword whose check passes, so keyword order affects only when the loop
    * ends, not the result. With no keywords it returns false.
    */
   public static boolean containsAnyKeyword(String label, String... keywords) {
      boolean found = false;

      for (String keyword : keywords) {
         if (g5.n_2.q0(label, keyword, false)) {
            found = true;
            break;
         }
      }

      return found;
   }

   // Two-letter code at the start of the label, followed by a space or one of | : / -
   public static String extractCountryCode(String label) {
      // The pattern is anchored at the start and needs exactly two upper-case ASCII letters
      // followed by whitespace or one of | : / -. For "US| ACTION" group 1 is US, while "us|
      // action" and "USA ACTION" give no match, which is why groupCategories upper-cases labels
      // before calling this. The pattern is compiled again on every call.
      Pattern pattern = Pattern.compile("^([A-Z]{2})(?:\\s|[|:/-])");
      Matcher matcher = pattern.matcher(label);
      g5.h_2 match = a.a_2.p(matcher, 0, label);
      // A null from the match helper becomes a null code, and both callers in groupCategories
      // treat that as "no country prefix".
      return match != null ? (String)L4.n_2.O0(1, match.a()) : null;
   }

   /**
    * Builds one VodCategoryBucket per map entry, each holding the untouched input strings assigned
    * to it, while classification runs on an upper-cased copy. preferredOrder feeds the comparator
    * that orders groups, and preferredCategoryOrder feeds the comparator that orders members
    * within each group.
    */
   public static List groupCategories(List categories, List preferredOrder, List preferredCategoryOrder) {
      ArrayList nonBlank = new ArrayList();
      Iterator iterator = categories.iterator();

      while(iterator.hasNext()) {
         Object category = iterator.next();
         // Entries failing this test are dropped before classification and appear in no group. The
         // same test later decides whether a country display name is usable. Elements are cast to
         // String, so a non-String element throws ClassCastException.
         if (!g5.n_2.D0((String)category)) {
            nonBlank.add(category);
         }
      }

      // LinkedHashMap keeps buckets in first-seen order, which is the order of the result list
      // before the final sort.
      LinkedHashMap groups = new LinkedHashMap();

      for (Object category : nonBlank) {
         // Upper-casing with Locale.ROOT keeps the mapping independent of the device locale.
         // Otherwise a default locale such as Turkish could change how i is upper-cased and break
         // the upper-case code and keyword tests below.
         String label = g5.n_2.d1((String)category).toString().toUpperCase(Locale.ROOT);
         Bucket bucket;
         // Every path through this labeled block assigns bucket, possibly null, before leaving it.
         // break resolved jumps straight to the null check after the block.
         resolved: {
            // Tests run in a fixed order and the first that passes wins, so moving a branch
            // changes results. Code prefixes are tried first and keywords after them, with BE and
            // NL tried before anything else.
            if (matchesAnyCode(label, L4.l_2.f0(new String[]{"BE", "NL"}))) {
               bucket = new Bucket("dutch", "Dutch / Belgium / Netherlands", false);
            } else if (!g5.u_2.l0(label, "PT/BR", false) && !matchesAnyCode(label, L4.l_2.f0(new String[]{"PT", "BR"}))) {
               if (matchesAnyCode(label, EnglishCountryCodes)) {
                  bucket = new Bucket("english", "English", false);
               } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"ES", "MX", "LAT"}))) {
                  bucket = new Bucket("spanish", "Spanish", false);
               } else if (matchesCodeToken(label, "FR")) {
                  bucket = new Bucket("french", "French", false);
               } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"DE", "AT", "CH"}))) {
                  bucket = new Bucket("german", "German", false);
               } else if (matchesCodeToken(label, "IT")) {
                  bucket = new Bucket("italian", "Italian", false);
               } else if (matchesCodeToken(label, "GR")) {
                  bucket = new Bucket("greek", "Greek", false);
               } else if (!matchesCodeToken(label, "AR") && !matchesCodeToken(label, "ARA") && !matchesAnyCode(label, ArabicCountryCodes)) {
                  if (matchesAnyCode(label, L4.l_2.f0(new String[]{"KUR", "KUI"}))) {
                     bucket = new Bucket("kurdish", "Kurdish", false);
                  } else if (matchesCodeToken(label, "TR")) {
                     bucket = new Bucket("turkish", "Turkish", false);
                  } else if (matchesCodeToken(label, "RU")) {
                     bucket = new Bucket("russian", "Russian", false);
                  } else if (matchesCodeToken(label, "PL")) {
                     bucket = new Bucket("polish", "Polish", false);
                  } else if (matchesCodeToken(label, "SE")) {
                     bucket = new Bucket("swedish", "Swedish / Sweden", false);
                  } else if (matchesCodeToken(label, "NO")) {
                     bucket = new Bucket("norwegian", "Norwegian / Norway", false);
                  } else if (matchesCodeToken(label, "DK")) {
                     bucket = new Bucket("danish", "Danish / Denmark", false);
                  } else if (matchesCodeToken(label, "FI")) {
                     bucket = new Bucket("finnish", "Finnish / Finland", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"JP", "KR", "CN", "ASIA"}))) {
                     bucket = new Bucket("asian", "Asian", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"IN", "HI"}))) {
                     bucket = new Bucket("indian", "Indian", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"PK", "UR"}))) {
                     bucket = new Bucket("pakistan", "Urdu / Pakistan", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"PH", "TL"}))) {
                     bucket = new Bucket("philippines", "Filipino / Philippines", false);
                  } else if (matchesCodeToken(label, "SO")) {
                     bucket = new Bucket("somali", "Somali / Somalia", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"IL", "HE", "ISR"}))) {
                     bucket = new Bucket("hebrew", "Hebrew / Israel", false);
                  } else if (matchesCodeToken(label, "RO")) {
                     bucket = new Bucket("romanian", "Romanian", false);
                  } else if (matchesCodeToken(label, "HU")) {
                     bucket = new Bucket("hungarian", "Hungarian", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"CZ", "SK"}))) {
                     bucket = new Bucket("czech_slovak", "Czech / Slovak", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"RS", "HR", "BA", "ME", "MK", "SI"}))) {
                     bucket = new Bucket("balkan", "Balkan", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"AL", "XK"}))) {
                     bucket = new Bucket("albanian", "Albanian / Kosovo", false);
                  } else if (matchesAnyCode(label, L4.l_2.f0(new String[]{"IR", "FA"}))) {
                     bucket = new Bucket("persian", "Persian / Iran", false);
                  } else if (containsAnyKeyword(label, "GERMAN", "GERMANY", "DEUTSCH", "DEUTSCHLAND")) {
                     bucket = new Bucket("german", "German", false);
                  } else if (containsAnyKeyword(label, "FRENCH", "FRANCE", "FRANCAIS", "FRANÇAIS", "FRANÃ", "VOSTFR")) {
                     bucket = new Bucket("french", "French", false);
                  } else if (containsAnyKeyword(label, "SPANISH", "SPAIN", "ESPANA", "ESPAÑA", "ESPANOL", "ESPAÑOL", "ESPAÃ", "CASTELLANO", "LATINO", "LATAM", "MEXICO")) {
                     bucket = new Bucket("spanish", "Spanish", false);
                  } else if (containsAnyKeyword(label, "PORTUGUESE", "PORTUGUES", "PORTUGUÊS", "PORTUGUÃ", "BRAZIL", "BRASIL")) {
                     bucket = new Bucket("portuguese", "Portuguese / Brazil", false);
                  } else if (containsAnyKeyword(label, "ITALIAN", "ITALIANO", "ITALIA", "ITALY")) {
                     bucket = new Bucket("italian", "Italian", false);
                  } else if (!containsAnyKeyword(label, "GREEK", "GREECE", "ELLINIKA") && !g5.u_2.l0(label, "Î", false)) {
                     if (containsAnyKeyword(label, "DUTCH", "BELGIUM", "NETHERLAND", "HOLLAND", "VLAAMS")) {
                        bucket = new Bucket("dutch", "Dutch / Belgium / Netherlands", false);
                     } else if (!containsAnyKeyword(label, "TURKISH", "TURKEY", "TURKIYE") && !g5.n_2.q0(label, "TÃ", false)) {
                        if (!containsAnyKeyword(label, "RUSSIAN", "RUSSAIN", "RUSSIA") && !g5.u_2.l0(label, "Ð", false)) {
                           if (containsAnyKeyword(label, "POLISH", "POLAND", "POLSK")) {
                              bucket = new Bucket("polish", "Polish", false);
                           } else if (containsAnyKeyword(label, "SWEDISH", "SWEDEN", "SVERIGE", "SVENSKA")) {
                              bucket = new Bucket("swedish", "Swedish / Sweden", false);
                           } else if (containsAnyKeyword(label, "NORWEGIAN", "NORWAY", "NORGE", "NORSK")) {
                              bucket = new Bucket("norwegian", "Norwegian / Norway", false);
                           } else if (containsAnyKeyword(label, "DANISH", "DENMARK", "DANSK", "DANSKE")) {
                              bucket = new Bucket("danish", "Danish / Denmark", false);
                           } else if (containsAnyKeyword(label, "FINNISH", "FINLAND", "SUOMI", "SUOMEN")) {
                              bucket = new Bucket("finnish", "Finnish / Finland", false);
                           } else if (containsAnyKeyword(label, "NORDIC", "SCANDINAV")) {
                              // Nordic is reached only when none of the Swedish, Norwegian, Danish
                              // or Finnish keyword groups hit. A label passing both the SWEDEN and
                              // NORDIC checks therefore stays Swedish.
                              bucket = new Bucket("nordic", "Nordic", false);
                           } else if (containsAnyKeyword(label, "HEBREW", "ISRAEL", "ISRAELI", "עברית")) {
                              bucket = new Bucket("hebrew", "Hebrew / Israel", false);
                           } else if (containsAnyKeyword(label, "ROMANIAN", "ROMANIA")) {
                              bucket = new Bucket("romanian", "Romanian", false);
                           } else if (containsAnyKeyword(label, "HUNGARIAN", "HUNGARY", "MAGYAR")) {
                              bucket = new Bucket("hungarian", "Hungarian", false);
                           } else if (containsAnyKeyword(label, "CZECH", "CZECHIA", "SLOVAK")) {
                              bucket = new Bucket("czech_slovak", "Czech / Slovak", false);
                           } else if (containsAnyKeyword(label, "SERBIAN", "SERBIA", "CROATIAN", "CROATIA", "BOSNIAN", "BOSNIA", "BALKAN", "MACEDONIA")) {
                              bucket = new Bucket("balkan", "Balkan", false);
                           } else if (containsAnyKeyword(label, "ALBANIAN", "ALBANIA", "KOSOVO")) {
                              bucket = new Bucket("albanian", "Albanian / Kosovo", false);
                           } else if (containsAnyKeyword(label, "PERSIAN", "FARSI", "IRAN")) {
                              bucket = new Bucket("persian", "Persian / Iran", false);
                           } else if (containsAnyKeyword(label, "PAKISTAN", "PAKISTANI", "URDU")) {
                              bucket = new Bucket("pakistan", "Urdu / Pakistan", false);
                           } else if (containsAnyKeyword(label, "PHILIPPINES", "PHILIPPINE", "FILIPINO", "TAGALOG")) {
                              bucket = new Bucket("philippines", "Filipino / Philippines", false);
                           } else if (containsAnyKeyword(label, "SOMALIA", "SOMALI")) {
                              bucket = new Bucket("somali", "Somali / Somalia", false);
                           } else if (containsAnyKeyword(label, "MALTA", "MALTESE")) {
                              bucket = new Bucket("maltese", "Maltese / Malta", false);
                           } else if (!containsAnyKeyword(label, "QUEBEC", "QUÉBEC") && !matchesCodeToken(label, "QC")) {
                              if (containsAnyKeyword(label, "SOUTH AFRICA", "AFRICA", "CINAF", "IROKO")) {
                                 bucket = new Bucket("africa", "Africa", false);
                              } else if (containsAnyKeyword(label, "ARABIC", "ARAB", "MENA", "MIDDLE EAST", "GULF", "KHALEEJ", "MAGHREB", "LEVANT")) {
                                 bucket = new Bucket("arabic", "Arabic", false);
                              } else {
                                 // The scan walks every character of the label. Finding one in the
                                 // Arabic ranges breaks out to the Arabic assignment below the
                                 // loop, while reaching the end runs the remaining fallbacks
                                 // instead. An empty label goes straight to the end-of-label
                                 // branch.
                                 int index = 0;

                                 // Any character from the Arabic script blocks makes the label Arabic
                                 scan:
                                 while(true) {
                                    // End of label reached without any Arabic-script character.
                                    if (index >= label.length()) {
                                       Character firstChar = g5.n_2.w0(label);
                                       // Stays -1 when there is no first character, which keeps
                                       // the 192..255 range test below false.
                                       int firstCode = -1;
                                       // A null first character counts as -1 and fails the > 127
                                       // test. When this test passes, the plain break leaves the
                                       // loop and the label is also assigned Arabic.
                                       if ((firstChar != null ? (int)firstChar.charValue() : -1) > 127 && g5.u_2.e0(label, "| KIDS", false)) {
                                          break;
                                       }

                                       Character leadChar = g5.n_2.w0(label);
                                       if (leadChar != null) {
                                          firstCode = leadChar.charValue();
                                       }

                                       // Label starting with a Latin-1 letter and containing 'Š'
                                       if (192 <= firstCode && firstCode < 256) {
                                          // Hitting Š anywhere exits the whole scan loop, so such
                                          // labels also take the Arabic assignment.
                                          for (int position = 0; position < label.length(); ++position) {
                                             if (label.charAt(position) == '\u0160') {
                                                break scan;
                                             }
                                          }
                                       }

                                       // Kurdish, Indian and Asian keywords are tried only after
                                       // the Arabic checks, so an Arabic-script label that names
                                       // India stays Arabic.
                                       if (containsAnyKeyword(label, "KURDISH", "BADINI", "SORANI")) {
                                          bucket = new Bucket("kurdish", "Kurdish", false);
                                          break resolved;
                                       }

                                       if (containsAnyKeyword(label, "HINDI", "INDIAN", "INDIA", "BOLLYWOOD", "PUNJABI", "TAMIL", "TELUGU")) {
                                          bucket = new Bucket("indian", "Indian", false);
                                          break resolved;
                                       }

                                       if (containsAnyKeyword(label, "JAPANESE", "JAPAN", "KOREAN", "KOREA", "CHINESE", "CHINA", "ASIAN")) {
                                          bucket = new Bucket("asian", "Asian", false);
                                          break resolved;
                                       }

                                       // ENGLISH is assigned here whatever prefix the label has,
                                       // before the streaming fallback and the country lookup get
                                       // a chance.
                                       if (g5.n_2.s0(label, "ENGLISH")) {
                                          bucket = new Bucket("english", "English", false);
                                          break resolved;
                                       }

                                       // Streaming services and generic highlights without a country prefix count as English
                                       englishFallback: {
                                          // When a streaming keyword or one of the MAX or TOP
                                          // tests passes, the label skips the SpecialKeywords loop
                                          // and goes straight to the country-code check at the end
                                          // of this block. Otherwise it must hit one of
                                          // SpecialKeywords to get there.
                                          if (!containsAnyKeyword(label, "NETFLIX", "DISNEY", "AMAZON", "PRIME", "APPLE", "HBO", "PARAMOUNT", "DISCOVERY", "HULU", "BBC", "SKY", "DREAMWORKS") && !Y4.k_2.a(label, "MAX") && !g5.u_2.m0(label, "MAX ") && !Y4.k_2.a(label, "TOP") && !g5.u_2.m0(label, "TOP |")) {
                                             Iterable keywords = (Iterable)SpecialKeywords;
                                             // An empty SpecialKeywords set leaves the block with
                                             // no bucket.
                                             if (keywords instanceof Collection && ((Collection)keywords).isEmpty()) {
                                                break englishFallback;
                                             }

                                             Iterator keywordIterator = keywords.iterator();

                                             // Exits to the country-code check on the first
                                             // keyword that hits, and leaves the block with no
                                             // bucket once every keyword has been tried.
                                             do {
                                                if (!keywordIterator.hasNext()) {
                                                   break englishFallback;
                                                }
                                             } while(!g5.n_2.s0(label, (String)keywordIterator.next()));
                                          }

                                          // Only labels without a prefix fitting
                                          // extractCountryCode's pattern become English here. A
                                          // label like "NG| NETFLIX" keeps a null bucket so the
                                          // country lookup below can use NG.
                                          if (extractCountryCode(label) == null) {
                                             bucket = new Bucket("english", "English", false);
                                             break resolved;
                                          }
                                       }

                                       // Reached when the English fallback does not apply, so the
                                       // second stage below then tries the country code and the
                                       // genre keywords.
                                       bucket = null;
                                       break resolved;
                                    }

                                    char ch = label.charAt(index);
                                    // These are the Unicode Arabic, Arabic Supplement and Arabic
                                    // Extended-A blocks, with exclusive upper bounds.
                                    if ('\u0600' <= ch && ch < '\u0700' || '\u0750' <= ch && ch < '\u0780' || '\u08a0' <= ch && ch < '\u0900') {
                                       break;
                                    }

                                    ++index;
                                 }

                                 // Reached by any break out of the scan loop: an Arabic-script
                                 // character, the first-character KIDS test or the Š test.
                                 bucket = new Bucket("arabic", "Arabic", false);
                              }
                           } else {
                              bucket = new Bucket("french", "French", false);
                           }
                        } else {
                           bucket = new Bucket("russian", "Russian", false);
                        }
                     } else {
                        bucket = new Bucket("turkish", "Turkish", false);
                     }
                  } else {
                     bucket = new Bucket("greek", "Greek", false);
                  }
               } else {
                  bucket = new Bucket("arabic", "Arabic", false);
               }
            } else {
               bucket = new Bucket("portuguese", "Portuguese / Brazil", false);
            }
         }

         // Second stage for labels the language chain left unassigned. It tries a real ISO country
         // prefix first, then services and genres, then the ungrouped fallback.
         if (bucket == null) {
            String countryCode = extractCountryCode(label);
            // A two-letter prefix missing from the JVM ISO list skips the country bucket and falls
            // to the service and genre tests.
            if (countryCode != null && IsoCountryCodes.contains(countryCode)) {
               Locale countryLocale = new Locale("", countryCode);
               Locale usLocale = Locale.US;
               // The name is rendered in US English so group labels do not depend on the device
               // locale. For NG this gives Nigeria and the key country_ng.
               String displayCountry = countryLocale.getDisplayCountry(usLocale);
               // Falls back to the raw code when the display name fails the usability test.
               if (g5.n_2.D0(displayCountry)) {
                  displayCountry = countryCode;
               }

               String lowerCode = countryCode.toLowerCase(usLocale);
               // Uses the two-argument Bucket constructor, whereas the language buckets pass false
               // explicitly.
               bucket = new Bucket("country_".concat(lowerCode), displayCountry);
            } else {
               bucket = null;
            }

            if (bucket == null) {
               // Service checks run in this order, so a label passing both the NETFLIX and DISNEY
               // checks goes to Netflix.
               if (g5.n_2.s0(label, "NETFLIX")) {
                  bucket = new Bucket("netflix", "Netflix");
               } else if (g5.n_2.s0(label, "DISNEY")) {
                  bucket = new Bucket("disney", "Disney");
               } else if (!g5.n_2.s0(label, "AMAZON") && !g5.n_2.s0(label, "PRIME")) {
                  if (g5.n_2.s0(label, "APPLE")) {
                     bucket = new Bucket("apple", "Apple TV+");
                  } else if (!g5.n_2.s0(label, "HBO") && !Y4.k_2.a(label, "MAX") && !g5.u_2.m0(label, "MAX ")) {
                     if (g5.n_2.s0(label, "PARAMOUNT")) {
                        bucket = new Bucket("paramount", "Paramount+");
                     } else if (g5.n_2.s0(label, "DISCOVERY")) {
                        bucket = new Bucket("discovery", "Discovery");
                     } else if (g5.n_2.s0(label, "HULU")) {
                        bucket = new Bucket("hulu", "Hulu");
                     } else if (g5.n_2.s0(label, "BBC")) {
                        bucket = new Bucket("bbc", "BBC");
                     } else if (g5.n_2.s0(label, "SKY")) {
                        bucket = new Bucket("sky", "Sky");
                     } else if (g5.n_2.s0(label, "PEACOCK")) {
                        bucket = new Bucket("peacock", "Peacock");
                     } else if (g5.n_2.s0(label, "SHOWTIME")) {
                        bucket = new Bucket("showtime", "Showtime");
                     } else if (g5.n_2.s0(label, "OSN")) {
                        bucket = new Bucket("osn", "OSN+");
                     } else if (g5.n_2.s0(label, "JOYN")) {
                        bucket = new Bucket("joyn", "JOYN");
                     } else if (!g5.n_2.s0(label, "CRUNCHYROLL") && !g5.n_2.s0(label, "ANIME")) {
                        if (!g5.n_2.s0(label, "NICKELODEON") && !g5.n_2.s0(label, "DREAMWORKS") && !g5.n_2.s0(label, "KIDS") && !g5.n_2.s0(label, "CHILDREN") && !g5.n_2.s0(label, "CARTOON")) {
                           if (!g5.n_2.s0(label, "DOCUMENTARY") && !g5.n_2.s0(label, "DOCU")) {
                              // Unlike the neighbouring single-keyword tests, sports uses
                              // containsAnyKeyword, and a hit on any listed sport chooses Sports.
                              if (containsAnyKeyword(label, "SPORT", "SOCCER", "FIFA", "AFL", "AMERICAN FOOTBALL", "BASEBALL", "BASKETBALL", "FORMULA 1", "HOCKEY", "RUGBY", "UFC")) {
                                 bucket = new Bucket("sports", "Sports");
                              } else if (!g5.n_2.s0(label, "CHRISTIAN") && !g5.n_2.s0(label, "FAITH")) {
                                 // Only JAMES BOND or 007 reach the collections bucket, and
                                 // everything else leaves bucket null here.
                                 if (!g5.n_2.s0(label, "JAMES BOND") && !g5.n_2.s0(label, "007")) {
                                    bucket = null;
                                 } else {
                                    bucket = new Bucket("collections", "Franchises & Collections");
                                 }
                              } else {
                                 bucket = new Bucket("faith", "Faith & Spirituality");
                              }
                           } else {
                              bucket = new Bucket("documentary", "Documentaries");
                           }
                        } else {
                           bucket = new Bucket("kids", "Kids / Animation");
                        }
                     } else {
                        bucket = new Bucket("anime", "Anime");
                     }
                  } else {
                     bucket = new Bucket("hbo", "HBO / Max");
                  }
               } else {
                  bucket = new Bucket("amazon", "Amazon");
               }

               if (bucket == null) {
                  // Every label that passed no test gets a bucket with an empty label and the
                  // fallback flag set.
                  bucket = new Bucket("ungrouped", "", true);
               }
            }
         }

         // A fresh Bucket is created for every category, so members collect under one entry only
         // when Bucket's equals and hashCode treat two instances as the same. Otherwise each
         // category would form its own group.
         Object members = groups.get(bucket);
         if (members == null) {
            members = new ArrayList();
            groups.put(bucket, members);
         }

         ((List)members).add(category);
      }

      // Sized to the group count, since one VodCategoryBucket is added per map entry.
      ArrayList result = new ArrayList(groups.size());

      for (Map.Entry entry : (Set<Map.Entry>)groups.entrySet()) {
         Bucket groupBucket = (Bucket)entry.getKey();
         List members = (List)entry.getValue();
         // Members keep input order, duplicates included, until they pass through these helpers.
         // The member comparator is built from preferredCategoryOrder with first argument 1 and is
         // wrapped with first argument 2.
         List distinctMembers = L4.n_2.I0(members);
         BucketOrderComparator categoryOrder = new BucketOrderComparator(1, preferredCategoryOrder);
         List orderedMembers = L4.n_2.d1(distinctMembers, new ChainedComparator(2, categoryOrder));
         // Copies the bucket's key, label and fallback flag, so a country group carries the
         // US-English country name as its label.
         result.add(new VodCategoryBucket(groupBucket.key, groupBucket.label, orderedMembers, groupBucket.fallback));
      }

      // The group comparator is built from preferredOrder and wrapped twice in ChainedComparator,
      // with first arguments 0 and then 1. The list the helper returns is what the caller
      // receives.
      BucketOrderComparator groupOrder = new BucketOrderComparator(0, preferredOrder);
      ChainedComparator orderedGroups = new ChainedComparator(0, groupOrder);
      return L4.n_2.d1(result, new ChainedComparator(1, orderedGroups));
   }

   /**
    * Returns true as soon as matchesCodeToken passes for one code. Set iteration order changes
    * only when the loop stops, not the result.
    */
   public static boolean matchesAnyCode(String label, Set codes) {
      Iterable codeList = (Iterable)codes;
      boolean matched = false;
      // An empty collection skips the loop and returns false.
      if (!(codeList instanceof Collection) || !((Collection)codeList).isEmpty()) {
         Iterator iterator = codeList.iterator();

         while(iterator.hasNext()) {
            if (matchesCodeToken(label, (String)iterator.next())) {
               matched = true;
               break;
            }
         }
      }

      return matched;
   }

   // True when the label is the code itself or starts with it followed by a separator
   public static boolean matchesCodeToken(String label, String code) {
      // An exact match returns true without the prefix tests, which covers a label that is only
      // the code, such as "FR".
      if (!label.equals(code)) {
         // For code FR the five candidate strings are "FR ", "FR|", "FR-", "FR:" and "FR/", and a
         // label failing all of them that is not equal to FR gives false. Longer codes such as
         // ASIA or LAT get the same five forms.
         if (!g5.u_2.l0(label, code + " ", false) && !g5.u_2.l0(label, code + "|", false) && !g5.u_2.l0(label, code + "-", false) && !g5.u_2.l0(label, code + ":", false) && !g5.u_2.l0(label, code + "/", false)) {
            return false;
         }
      }

      return true;
   }

   // Sort rank for a group key
   public static final int languageIndex(String key) {
     // Ranks fall in bands: language groups 0 to 29 with english 0 and spanish 1, streaming
     // services 30 to 43, then anime 45, kids 46, documentary 47, sports 48, faith 49, collections
     // 50 and ungrouped 90.
     switch (key) {
         case "arabic":
            return 7;
         case "balkan":
            return 24;
         case "albanian":
            return 25;
         case "portuguese":
            return 2;
         case "maltese":
            return 29;
         case "persian":
            return 26;
         case "pakistan":
            return 27;
         case "philippines":
            return 28;
         case "italian":
            return 5;
         case "french":
            return 3;
         case "german":
            return 4;
         case "english":
            return 0;
         case "spanish":
            return 1;
         // africa, somali and maltese all share rank 29, so the rank alone does not order those
         // three.
         case "africa":
            return 29;
         case "somali":
            return 29;
         case "greek":
            return 6;
         case "danish":
            return 14;
         case "dutch":
            return 18;
         case "norwegian":
            return 13;
         case "swedish":
            return 12;
         case "finnish":
            return 15;
         case "indian":
            return 10;
         case "asian":
            return 11;
         case "kurdish":
            return 19;
         case "turkish":
            return 8;
         case "hebrew":
            return 20;
         case "romanian":
            return 21;
         case "russian":
            return 9;
         case "polish":
            return 17;
         case "hungarian":
            return 22;
         case "nordic":
            return 16;
         case "czech_slovak":
            return 23;
         case "anime":
            return 45;
         case "amazon":
            return 32;
         case "apple":
            return 33;
         case "bbc":
            return 38;
         case "disney":
            return 31;
         case "discovery":
            return 36;
         case "hulu":
            return 37;
         case "hbo":
            return 34;
         case "joyn":
            return 43;
         case "netflix":
            return 30;
         case "paramount":
            return 35;
         case "peacock":
            return 40;
         case "showtime":
            return 41;
         case "sports":
            return 48;
         case "sky":
            return 39;
         case "osn":
            return 42;
         case "kids":
            return 46;
         case "documentary":
            return 47;
         case "faith":
            return 49;
         case "collections":
            return 50;
         // ungrouped ranks after every named key.
         case "ungrouped":
            return 90;
         // Any other key, including every country_ key built in groupCategories, gets 50 and ties
         // with collections.
         default:
             return 50;
     }
   }
}
