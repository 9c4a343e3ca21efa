/*
 * Bundles three required lists (highlights, most popular RPs and newest RPs) into a value object
 * whose equality, hash and text form cover all three.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.List;

public final class HomeContent {

   private final List<NewsItem> highlights;

   private final List<RelyingPartyInfo> mostPopularRps;

   private final List<NewService> newestRps;

   /**
    * Each list is checked for null and then stored as passed, so later changes to a caller's list
    * show through the getters.
    */
   public HomeContent(List<NewsItem> highlights, List<RelyingPartyInfo> mostPopularRps, List<NewService> newestRps) {
      NullChecks.checkNotNull(highlights, NativeBridge.___78(10830));
      NullChecks.checkNotNull(mostPopularRps, NativeBridge.___78(10831));
      NullChecks.checkNotNull(newestRps, NativeBridge.___78(10832));

      this.highlights = highlights;
      this.mostPopularRps = mostPopularRps;
      this.newestRps = newestRps;
   }

   public final List<NewsItem> getHighlights() {
      return this.highlights;
   }

   public final List<RelyingPartyInfo> getMostPopularRps() {
      return this.mostPopularRps;
   }

   public final List<NewService> getNewestRps() {
      return this.newestRps;
   }

   /**
    * Compares the lists pairwise with NullChecks.areEqual, and a different type or any unequal
    * list gives false.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HomeContent) {
            HomeContent that = (HomeContent) other;
            if (NullChecks.areEqual(this.highlights, that.highlights) && NullChecks.areEqual(this.mostPopularRps, that.mostPopularRps)
                  && NullChecks.areEqual(this.newestRps, that.newestRps)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Combines the list hashes as ((h1 * 31) + h2) * 31 + h3, with a null list counting as 0. With
    * hashes 1, 2 and 3 that is 33 * 31 + 3 = 1026.
    */
   public int hashCode() {
      List list = this.highlights;
      int newestHash = 0;
      int partial = ((list != null ? list.hashCode() : 0) * 31
            + (this.mostPopularRps != null ? this.mostPopularRps.hashCode() : 0)) * 31;
      list = this.newestRps;
      if (list != null) {
         newestHash = list.hashCode();
      }

      return partial + newestHash;
   }

   /**
    * Puts the three lists between fixed labels in field order.
    */
   public String toString() {
      StringBuilder sb = StringBuilderFactory.create(NativeBridge.___78(10833));
      sb.append(this.highlights);
      sb.append(NativeBridge.___78(10834));
      sb.append(this.mostPopularRps);
      sb.append(NativeBridge.___78(10835));
      sb.append(this.newestRps);
      sb.append(NativeBridge.___78(10836));
      return sb.toString();
   }
}
