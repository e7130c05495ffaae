/*
 * A comparator that adds a tie-breaker to a primary ordering, with the kind choosing both the
 * element type and the rule. Most kinds first ask the delegate comparator and apply their own key
 * only when it returns 0. Because of this, ChainedComparator instances can be nested to build
 * multi-level sorts. Kinds 8, 10, 12 and 15 instead use the delegate as data: a grouper, an id
 * set, a position map or a selected id. The delegate's runtime type must match the kind, or the
 * cast fails.
 */
package app.vod;

import app.channels.state.EpgRow;
import app.io.closeable.FlowUtils;
import app.dralafen.CategoryComparator;
import app.dralafen.LibraryCategory;
import app.model2.ConnectionCandidate;
import app.sync2.ChannelGrouper;
import app.sync2.FavoriteFirstComparator;
import app.sync2.QualityParserKt;
import app.ui.channels.CategoryBucketDescriptor;
import app.ui.channels.CategoryNameParser;
import checks.NullChecks;
import collections.IndexedItem;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;
import com.syrora.data.db.entity.VodItemEntity;
import core.ValuePair;
import layout.LayoutElement;
import ratelimit.OrderComparator;
import traversal.TraversalEntry;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public ChainedComparator(int n, Object delegate) {
        this.kind = n;
        this.delegate = delegate;
    }

    /**
     * Wraps any comparator as kind 17, which breaks the comparator's ties with LayoutElement.ORDER
     * applied to the entries' elements.
     */
    public ChainedComparator(Comparator comparator) {
        this.kind = 17;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int n;
        switch (this.kind) {
            case 0: {
                // Kind 0 orders by bucket position in the saved order, then by the language index
                // the grouper assigns to each key.
                n = ((BucketOrderComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                VodCategoryBucket bucket = (VodCategoryBucket)t;
                Set keys = CategoryGrouper.KEYS;
                return FlowUtils.compareValues(CategoryGrouper.languageIndex(bucket.key), CategoryGrouper.languageIndex(((VodCategoryBucket)t2).key));
            }
            case 1: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 1 breaks delegate ties on the bucket label, using natural, case-sensitive
                // string order.
                return FlowUtils.compareValues(((VodCategoryBucket)t).label, ((VodCategoryBucket)t2).label);
            }
            case 2: {
                n = ((BucketOrderComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 2 orders strings tied on position case-insensitively. Using Locale.ROOT
                // makes the lower-casing independent of the device's language setting.
                Locale locale = Locale.ROOT;
                String string = ((String)t).toLowerCase(locale);
                NullChecks.requireValue("toLowerCase(...)", string);
                String other = ((String)t2).toLowerCase(locale);
                NullChecks.requireValue("toLowerCase(...)", other);
                return FlowUtils.compareValues(string, other);
            }
            case 3: {
                n = ((RatingComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 3 compares lower-cased names after the rating comparison, so names such as
                // "Alpha" and "alpha" tie at this step.
                String name = ((VodItemEntity)((IndexedItem)t).value).getName();
                Locale locale = Locale.ROOT;
                String string = name.toLowerCase(locale);
                NullChecks.requireValue("toLowerCase(...)", string);
                String other = ((VodItemEntity)((IndexedItem)t2).value).getName().toLowerCase(locale);
                NullChecks.requireValue("toLowerCase(...)", other);
                return FlowUtils.compareValues(string, other);
            }
            case 4: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 4 falls back to each item's stored index when the nested comparator finds
                // the items equal.
                return FlowUtils.compareValues(Integer.valueOf(((IndexedItem)t).index), Integer.valueOf(((IndexedItem)t2).index));
            }
            case 5: {
                n = ((OrderComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 5 uses Boolean order, where false comes before true, so among ties
                // candidates whose relay flag is false come first.
                return FlowUtils.compareValues(Boolean.valueOf(((ConnectionCandidate)t).relay), Boolean.valueOf(((ConnectionCandidate)t2).relay));
            }
            case 6: {
                n = ((OrderComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 6 breaks ties on the pair's second value, which must be Comparable or the
                // cast fails.
                return FlowUtils.compareValues((Comparable)((ValuePair)t).second, (Comparable)((ValuePair)t2).second);
            }
            case 7: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 7 breaks ties on the ordinal of the source's quality enum, so the order
                // follows the enum's declaration order.
                return FlowUtils.compareValues(Integer.valueOf(((ChannelGroupSourceEntity)((ValuePair)t).first).getQuality().ordinal()), Integer.valueOf(((ChannelGroupSourceEntity)((ValuePair)t2).first).getQuality().ordinal()));
            }
            case 8: {
                Boolean working = ((ChannelEntity)t).isWorking();
                ChannelGrouper grouper = (ChannelGrouper)this.delegate;
                // Kind 8 makes no delegate comparison. Channels are ranked only by the grouper's
                // rank for their working flag, which may be null.
                return FlowUtils.compareValues(ChannelGrouper.workingRank(grouper, working), ChannelGrouper.workingRank(grouper, ((ChannelEntity)t2).isWorking()));
            }
            case 9: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                ChannelEntity channel = (ChannelEntity)t;
                List qualities = QualityParserKt.QUALITY_LIST;
                // Kind 9 detects quality from each channel's name and compares the detected values
                // by enum ordinal.
                return FlowUtils.compareValues(QualityParserKt.detectQuality(channel.getName()).ordinal(), QualityParserKt.detectQuality(((ChannelEntity)t2).getName()).ordinal());
            }
            case 10: {
                String id = ((ChannelEntity)t2).getId();
                Set set = (Set)this.delegate;
                // Kind 10 swaps the operands so that channels whose id is in the set sort first.
                // For example, if t is in the set and t2 is not, compareValues(false, true) is
                // negative.
                return FlowUtils.compareValues(set.contains(id), set.contains(((ChannelEntity)t).getId()));
            }
            case 11: {
                n = ((FavoriteFirstComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 11 also swaps the operands, which puts channels that have an EPG id ahead
                // of those without one.
                return FlowUtils.compareValues(Boolean.valueOf(((ChannelEntity)t2).getEpgId() != null), Boolean.valueOf(((ChannelEntity)t).getEpgId() != null));
            }
            case 12: {
                LinkedHashMap map = (LinkedHashMap)this.delegate;
                Integer position = (Integer)map.get(((CategoryBucketDescriptor)t).key);
                // In kind 12, keys missing from the map get Integer.MAX_VALUE and rank after all
                // mapped keys.
                Integer n2 = position == null ? Integer.valueOf(Integer.MAX_VALUE) : position;
                Integer otherPosition = (Integer)map.get(((CategoryBucketDescriptor)t2).key);
                return FlowUtils.compareValues(n2, otherPosition == null ? Integer.valueOf(Integer.MAX_VALUE) : otherPosition);
            }
            case 13: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 13 breaks ties using the priority the parser derives from each key.
                return FlowUtils.compareValues(Integer.valueOf(CategoryNameParser.codeToPriority(((CategoryBucketDescriptor)t).key)), Integer.valueOf(CategoryNameParser.codeToPriority(((CategoryBucketDescriptor)t2).key)));
            }
            case 14: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 14 makes a final tie-break on the descriptor label, in natural string
                // order.
                return FlowUtils.compareValues(((CategoryBucketDescriptor)t).label, ((CategoryBucketDescriptor)t2).label);
            }
            case 15: {
                String id = ((EpgRow)t).channel.channel.getId();
                String selectedId = (String)this.delegate;
                // In kind 15, the row whose channel id equals the selected id maps to false and so
                // sorts first. All other rows map to true and tie.
                return FlowUtils.compareValues(!NullChecks.areEqual(id, selectedId), !NullChecks.areEqual(((EpgRow)t2).channel.channel.getId(), selectedId));
            }
            case 16: {
                n = ((CategoryComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Kind 16 orders by category first and breaks ties on the label.
                return FlowUtils.compareValues(((LibraryCategory)t).label, ((LibraryCategory)t2).label);
            }
            case 17: {
                n = ((Comparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                LayoutElement element = ((TraversalEntry)t).element;
                LayoutElement otherElement = ((TraversalEntry)t2).element;
                return LayoutElement.ORDER.compare(element, otherElement);
            }
            default: {
                n = ((ChainedComparator)this.delegate).compare(t, t2);
                if (n != 0) {
                    return n;
                }
                // Any other kind ends with the traversal entry's index as the last tie-break after
                // the nested comparator.
                return FlowUtils.compareValues(Integer.valueOf(((TraversalEntry)t).index), Integer.valueOf(((TraversalEntry)t2).index));
            }
        }
    }

}
