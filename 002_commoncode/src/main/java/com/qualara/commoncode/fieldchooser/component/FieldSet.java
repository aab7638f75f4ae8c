package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.ArrayUtilities;
import com.qualara.commoncode.fieldchooser.util.RBInsertException;
import com.qualara.commoncode.fieldchooser.util.RBItem;
import com.qualara.commoncode.fieldchooser.util.RBItemReplacement;
import com.qualara.commoncode.fieldchooser.util.RBTree;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 *  The <code>FieldSet</code> is an immutable set of Field objects.  Field names are assumed to be unique.
 * No global ordering is imposed.  
 */
public final class FieldSet 
{
    /**
     * Red-black tree of FieldItem entries keyed by field name. Each change yields a new tree, so
     * copies can share the unchanged one.
     */
    private final RBTree fields;
    /**
     * Sequence number given to the next field added by insert(Field). Existing items keep the
     * number they were given.
     */
    private final int insertionCount;
    /**
     * Names that were inserted more than once. The list is never changed in place; addAmbiguous
     * and removeAmbiguous build a new one.
     */
    private final List ambiguousNames;
    /**
     * Cache of the last sort, guarded by this object's lock. It is the only state that changes
     * after construction.
     */
    private RBItem[] sortedItems;
    /**
     * lastComparator and lastCollator record what produced sortedItems. Both null means
     * sortedItems is in insertion order.
     */
    private Comparator lastComparator;
    private Collator lastCollator;
    private Comparator measureComparator;

    /**
     * Creates a new, empty <code>FieldSet</code>.
     */
    public FieldSet()
    {
        this(RBTree.EMPTY,Collections.EMPTY_LIST, 0,null);
    }    
    
    
    public FieldSet(Comparator measureComparator)
    {
    	this(RBTree.EMPTY,Collections.EMPTY_LIST, 0,measureComparator);
    }

    private FieldSet(RBTree fields, List ambiguousNames, int insertionCount,Comparator measureComparator)
    {
        // A null comparator falls back to MEASURE_COMPARATOR, so getMeasureComparator never
        // returns null.
        this.measureComparator= (null==measureComparator)? MEASURE_COMPARATOR:measureComparator;
    	
    	this.fields = fields;
        this.ambiguousNames = ambiguousNames;
        this.insertionCount = insertionCount;
    }

    /**
     * This overloads rather than overrides Object.equals, so equals(Object) and collections still
     * use identity. A null argument throws NullPointerException.
     */
    public boolean equals(FieldSet compare)
    {
        if (compare.size() != this.size())
        {	
        	return false;
        }
    	// Sizes are equal and names are unique, so every name matching with an equal field type
    	// means both sets hold the same names.
    	Iterator it = this.iterator();
        while (it.hasNext())
        {
            Field thisField = (Field)it.next();
            Field compareField = compare.get(thisField.getName());
            if (compareField == null)
            {
            	return false;
            }
            CommonFieldType thisType = thisField.getFieldType();
            CommonFieldType compareType = compareField.getFieldType();
            if (!thisType.equals(compareType))
            {
            	return false;
            }
        }
        return true;
    }
    
    /**
     * Test whether the receiver contains any fields.
     *
     * @return  <code>true</code>   if  this <code>FieldSet</code> is empty.
     */
    public boolean isEmpty()
    {
        return fields.isEmpty();
    }

    /**
     * Obtain the number of fields in the receiver.
     *
     * @return  the size of the receiver.
     */
    public int size()
    {
        return fields.size();
    }

    /**
     * Test if a field is contained in the receiver.
     *
     * @param  field  a field.
     * @return <code>true</code> if the field is contained in the receiver.
     */
    public boolean contains(Field field)
    {
        // Identity test: a different Field object with the same name gives false.
        return get(field.getName()) == field;
    }

    /**
     * Test if <code>field</code> is present in this field set using equals comparison.
     * @param field a field to test.
     * @return <code>true</code> if test field is present.
     */
    public boolean hasThisField(Field field)
    {
        if ((field == null) || (get(field.getName()) == null))
        {
            return false;
        }
        // Unlike contains, this uses Field.equals, so an equal but distinct object matches.
        return field.equals(get(field.getName())); 
    }
    
    /**
     * Test whether a name is not defined in the receiver.
     *
     * @param  name  a field name.
     * @return <code>true</code> if name is not defined in the receiver.
     */
    public boolean isUndefinedFieldName(String name)
    {
        // An ambiguous name stays defined, because the field already stored under it is kept.
        return !fields.contains(name);
    }
    
    /**
     * Test whether a field name was found to be ambiguous while constructing
     * the receiver.
     * @param  fieldName a field name.
     * @return  <code>true</code> if the name was ambiguous.
     */
    public boolean isAmbiguousFieldName(String fieldName)
    {
        return ambiguousNames.contains(fieldName);
    }
        
    /**
     * Check for ambiguous field names.
     * @return  <code>true</code> if any field names are ambiguous.
     */
    public boolean isAmbiguous()
    {
        return !ambiguousNames.isEmpty();
    }
        
    /**
     * Obtain an iterator which can be used to iterate over the ambiguous names.
     * @return iterator over names that were ambiguous.
     */ 
    public Iterator ambiguousNamesIterator()
    {
        // Wrapped so callers cannot remove names through the iterator.
        return Collections.unmodifiableList(ambiguousNames).iterator();
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in an
     * unspecified order.
     *
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public Iterator iterator()
    {
        // Once any sort has run, its cached order is reused, so this order depends on which
        // ordered iterator was requested last.
        synchronized(this)
        {
            if (sortedItems != null)
            {
                return new ArrayIt(sortedItems);
            }
        }
         // With no sort cached, the order is the tree's, which is by name.
         return nameOrderIterator();
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in ascending name order.
     *
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public Iterator nameOrderIterator()
    {
        return new It(fields.iterator());
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in
     * insertion order.
     *
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public Iterator insertOrderIterator()
    {
        return insertOrderIterator(false);
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in
     * either natural or reverse insertion order.
     *
     * @param reverse  <code>true</code> if reverse order is desired.
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public synchronized Iterator insertOrderIterator(boolean reverse)
    {
        // Each sort builds a new array rather than reordering the old one, so iterators already
        // returned keep their order.
        sort();
        if (reverse)
        {
            return new RevArrayIt(sortedItems);
        }
        return new ArrayIt(sortedItems);
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in
     * field display name order.
     *
     * @param coll  a Collator.
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public Iterator orderedIterator(Collator coll)
    {
        return orderedIterator(coll, false);
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in
     * field display name order, possibly reversed.
     *
     * @param coll  a Collator.
     * @param reverse <code>true</code> if reverse order is desired.
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public synchronized Iterator orderedIterator(Collator coll, boolean reverse)
    {
        sort(coll);
        if (reverse)
        {
            return new RevArrayIt(sortedItems);
        }
        return new ArrayIt(sortedItems);
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in
     * an order defined by a Comparator.
     *
     * @param comp  a Comparator
     * @param coll  a Collator for ordering ties.
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public Iterator orderedIterator(Comparator comp, Collator coll)
    {
        return orderedIterator(comp, coll, false);
    }

    /**
     * Obtain an <code>Iterator</code> which returns the field objects in
     * an order defined by a Comparator, possibly reversed.
     *
     * @param comp  a Comparator
     * @param coll  a Collator for ordering ties.
     * @param reverse <code>true</code> if reverse order is desired.
     * @return  an <code>Iterator</code> for the receiver's fields.
     */
    public synchronized Iterator orderedIterator(Comparator comp, Collator coll, boolean reverse)
    {
        sort(comp, coll);
        if (reverse)
        {
            return new RevArrayIt(sortedItems);
        }
        return new ArrayIt(sortedItems);
    }

    /**
     * Obtain a field object by name.
     *
     * @param  name  a field name.
     * @return Field object with the given name, or null.
     */
    public Field get(String name)
    {
        Object item = fields.get(name);
		// A missing name gives null, not an exception.
		return (item == null)? null:((FieldItem)item).field;
    }

    /**
     * Obtain the insertion number of a Field.
     *
     * @param field a field.
     * @return insert position of field or -1 if field is not in mapping.
     */
    public int getInsertPosition(Field field)
    {
        FieldItem item = (FieldItem)fields.get(field.getName());
        // Returns -1 both when the name is absent and when a different Field object holds the
        // name.
        return (item == null)? -1: ((item.field == field)?item.seqNo:-1);
    }

    /**
     * Copy the receiver with an added field.  It the receiver already contains
     * a field with the same name then the name is declared ambiguous.
     *
     * @param  field  a field.
     * @return a new <code>FieldSet</code> containing all the receiver's
     * previous fields, plus field.
     */
    public FieldSet insert(Field field)
    {
        // The receiver is never changed. The result shares the tree or ambiguity list wherever
        // they are unchanged.
        FieldItem newItem = new FieldItem(field, insertionCount);
        try
        {
            RBTree newFields = fields.insert(newItem);
            // The tree returns itself when nothing was added, so the receiver is returned and the
            // count does not advance.
            if (newFields == fields)
            {
                return this;
            }
            return new FieldSet(newFields, ambiguousNames, insertionCount+1, this.measureComparator);
        }
        catch (RBInsertException exn)
        {
            // On a duplicate name the stored field is kept, only the name is recorded, and the
            // count does not advance.
            List newAmbiguous = addAmbiguous(ambiguousNames, field.getName());
            return new FieldSet(fields, newAmbiguous, insertionCount, this.measureComparator);
        }
    }

    /**
     * Copy the receiver with an added field.  It the receiver already contains
     * a field with the same name then the name is declared ambiguous and the
     * field at the <i>lower</i> insertion position is kept.
     *
     * @param  field  a field.
     * @return a new <code>FieldSet</code> containing all the receiver's
     * previous fields, plus field.
     */
    public FieldSet insertAtPosition(Field field, int posn)
    {
        // posn becomes the sequence number and insertionCount is left alone, so a later
        // insert(Field) may give out the same number.
        FieldItem newItem = new FieldItem(field, posn);
        try
        {
            RBTree newFields = fields.insert(newItem);
            if (newFields == fields)
            {
                return this;
            }
            return new FieldSet(newFields, ambiguousNames, insertionCount, this.measureComparator);
        }
        catch (RBInsertException exn)
        {
            List newAmbiguous = addAmbiguous(ambiguousNames, field.getName());
            FieldItem oldItem = (FieldItem)fields.get(field.getName());
            RBTree newFields = fields;
            // Keeps whichever field has the lower sequence number. Example: stored seqNo 5 and
            // posn 2 means the new field replaces it. On a tie the stored field stays.
            if (oldItem.seqNo > posn)
            {
                newFields = newFields.replace(oldItem, newItem);
            }
            return new FieldSet(newFields, newAmbiguous, insertionCount, this.measureComparator);
        }
    }

    /**
     *  Insert a <code>FieldSet</code> into the receiver.
     * @param fieldSet  a source <code>FieldSet</code>
     * @return <code>FieldSet</code> with additional elements.
     */
    public FieldSet insert(FieldSet fieldSet)
    {
        if (fieldSet.isEmpty())
        {
            return this;
        }

        int newCount = insertionCount;
        RBTree newFields = fields;
        List newAmbiguous = ambiguousNames;
        // Source fields are taken in the source's insertion order and numbered after this set's
        // fields. Example: count 3 plus two new fields gives seqNos 3 and 4, and a count of 5.
        for (Iterator it = fieldSet.insertOrderIterator(); it.hasNext();)
        {
            Field field = (Field)it.next();
            FieldItem item = new FieldItem(field, newCount);
            try
            {
                RBTree updated = newFields.insert(item);
                if (updated != newFields)
                {
                    newFields = updated;
                    ++newCount;
                }
            }
            catch (IllegalArgumentException exn)
            {
                newAmbiguous = addAmbiguous(newAmbiguous, field.getName());
            }
        }
        return new FieldSet(newFields, newAmbiguous, newCount, this.measureComparator);
    }

    /**
     * Create a copy of the receiver in which oldField is replaced by newField.
     *
     * @param  oldField  the field to be replaced.
     * @param  newField  the replacement field.
     * @return a new <code>FieldSet</code> in which oldField is replaced by newField.
     */
    public FieldSet replace(Field oldField, Field newField)
    {
        if (oldField == newField)
        {
            return this;
        }
        // The entry is found through newField. oldField is used only in the identity check above.
        FieldItem newItem = new FieldItem(newField, insertionCount);
        RBTree newFields = fields.replace(newItem);
        // The count advances even though the number of fields is unchanged.
        return new FieldSet(newFields, ambiguousNames, insertionCount+1, this.measureComparator);
    }

    /**
     * Delete the field with a given name from the receiver.
     *
     * @param   fieldName  a field name.
     * @return  new <code>FieldSet</code> without the deleted field.
     */
    public FieldSet delete(String fieldName)
    {
        // The tree returns itself when the name is absent, so the receiver comes back unchanged.
        RBTree tree = fields.delete(fieldName);
        if (tree == fields)
        {
            return this;
        }
        // Deleting a name also clears its ambiguity, since no field with that name remains.
        List names = removeAmbiguous(ambiguousNames, fieldName);
        // insertionCount is kept, so sequence numbers given out earlier are not reused after a
        // delete.
        return new FieldSet(tree, names, insertionCount, this.measureComparator);
    }

    public FieldSet delete(Field field)
    {
        RBTree tree = fields.delete(new FieldItem(field, -1));
        if (tree == fields)
        {
            return this;
        }
        List names = removeAmbiguous(ambiguousNames, field.getName());
        return new FieldSet(tree, names, insertionCount, this.measureComparator);
    }

    /**
     * Create a copy of the receiver with no ambiguous names.
     *
     * @return new FieldSet with no ambiguous names.
     */
    public FieldSet clearAmbiguous()
    {
        if (ambiguousNames.isEmpty())
        {
            return this;
        }
        return new FieldSet(fields, Collections.EMPTY_LIST, insertionCount, this.measureComparator);
    }
    
    /**
     * A duplicate name keeps the first field and marks the name ambiguous.
     */
    public static FieldSet createFieldSet(Iterator iterator)
    {
        FieldSet newfieldSet = new FieldSet();
        while (iterator.hasNext())
        {
            Field field = (Field)iterator.next();
            newfieldSet = newfieldSet.insert(field);
        }
        return newfieldSet;
    }
    
    public static List createFieldList(Iterator iterator)
    {
        List list = new ArrayList();
        // A null iterator gives an empty list.
        while ((iterator != null) && (iterator.hasNext()))
        {
            list.add(iterator.next());
        }
        return list;
    }
    
    /**
     * Names not present are skipped. The result numbers fields in list order, not in the
     * receiver's insertion order.
     */
    public FieldSet createSubFieldSet(List fieldNames)
    {
        FieldSet subFieldSet = new FieldSet();
        for (int index = 0; index < fieldNames.size(); ++index)
        {
            String fieldName = (String)fieldNames.get(index);
            Field field = this.get(fieldName);
            if (field != null)
            {
                subFieldSet = subFieldSet.insert(field);
            }
        }
        return subFieldSet;
    }
    
    public static List createFieldNameList(Iterator iterator)
    {
        List fieldNamesList = new ArrayList();
        while (iterator.hasNext())
        {
            Field field = (Field)iterator.next();
            fieldNamesList.add(field.getName());
        }
        return fieldNamesList;
    }

    /**
     * Returns the same list when the name is already there, so each name is listed once.
     */
    private List addAmbiguous(List names, String name)
    {
        if (names.contains(name))
        {
            return names;
        }
        // Copies rather than adding in place, because the list may be shared with other FieldSets
        // or be the immutable EMPTY_LIST.
        List newNames = new ArrayList(names.size()+1);
        newNames.addAll(names);
        newNames.add(name);
        return newNames;
    }

    private List removeAmbiguous(List names, String name)
    {
        int posn = names.indexOf(name);
        if (posn < 0)
        {
            return names;
        }
        // Copies for the same reason as addAmbiguous; the name appears at most once, so one
        // removal is enough.
        List newNames = new ArrayList(names.size()-1);
        newNames.addAll(names.subList(0, posn));
        newNames.addAll(names.subList(posn+1, names.size()));
        return newNames;
    }

    private void sort()
    {
        // Both conditions together mean the last sort was sort(), so the cache is already in
        // insertion order.
        if (lastCollator == null && sortedItems != null)
            return;
        // The items may be SortItems left by a collator sort. They keep their seqNo, so ordering
        // by it still works.
        RBItem[] items = getSortItems();
        Arrays.sort(items, new Comparator()
            {
                public int compare(Object item1, Object item2)
                {
                    // Subtraction is exact for the small non-negative counts that insert(Field)
                    // assigns.
                    return ((FieldItem)item1).seqNo - ((FieldItem)item2).seqNo;
                }
            }
        );
        sortedItems = items;
        lastComparator = null;
        lastCollator = null;
    }

    private void sort(final Collator coll)
    {
        // This method stores coll in both fields, so a repeat call with an equal collator reuses
        // the cache.
        if (coll.equals(lastComparator) && coll.equals(lastCollator))
        {
            return;
        }
        RBItem[] items = getSortItems(coll);
        Arrays.sort(items, new Comparator()
            {
                public int compare(Object item1, Object item2)
                {
                    // Comparing prebuilt CollationKeys avoids collating the display names again on
                    // every comparison.
                    return ((SortItem)item1).key.compareTo(((SortItem)item2).key);
                }
            }
        );
        sortedItems = items;
        lastComparator = coll;
        lastCollator = coll;
    }

    private void sort(final Comparator comp, final Collator coll)
    {
        if (comp.equals(lastComparator) && coll.equals(lastCollator))
        {
            return;
        }
        RBItem[] items = getSortItems(coll);
        Arrays.sort(items, new Comparator()
            {
                public int compare(Object item1, Object item2)
                {
                    SortItem s1 = (SortItem)item1;
                    SortItem s2 = (SortItem)item2;
                    int res = comp.compare(s1.field, s2.field);
                    // Ties under comp fall back to collated display-name order.
                    return (res != 0)? res:s1.key.compareTo(s2.key);
                }
            }
         );
        sortedItems = items;
        lastComparator = comp;
        lastCollator = coll;
    }

    private RBItem[] getSortItems()
    {
        if (sortedItems == null)
        {
            return fields.toArray();
        }
        // Cloned so iterators already handed out over sortedItems keep their order.
        return sortedItems.clone();
    }

    private RBItem[] getSortItems(Collator coll)
    {
        RBItem[] items;
        if (sortedItems == null)
        {
            items = fields.toArray();
        }
        else
        {
            items = sortedItems.clone();
        }
        // When the collator is unchanged, the items are already SortItems with keys from it, so
        // keys are built only on a change.
        if (!coll.equals(lastCollator))
        {
            for (int i = 0; i < items.length; ++i)
            {
                items[i] = new SortItem((FieldItem)items[i], coll);
            }
        }
        return items;
    }
    
    public Comparator getMeasureComparator()
    {
    	return measureComparator;
    }
    
    /** Extract a set of fields from a field set.
     * @param sourceFieldSet the fields available.
     * @param names names of fields to extract.
     * @return a new field set containing the specified fields
     */
    public static FieldSet extractFieldSet(FieldSet sourceFieldSet, String[] names)
    {
        FieldSet fieldSet = new FieldSet();
        for (int i = 0; i < names.length; ++i)
        {
            Field field = sourceFieldSet.get(names[i]);
            if (field != null)
            {
                fieldSet = fieldSet.insert(field);
            }
        }
        return fieldSet;
    }    
    
    public static FieldSet extractFieldSet(FieldSet  sourceFieldSet, FieldFilter  fieldFilter)
    {
        // The source is read in insertion order, so the result keeps that order.
        return extractFieldSet(sourceFieldSet.insertOrderIterator(), fieldFilter);
    }

    /** Extract a subset of fields from a sequence of fields.
     * @param fieldIterator source fields.
     * @param fieldFilter filter that selects the fields to extract.
     * @return a new fieldSet containing the fields accepted by <code>fieldFilter</code> in the supplied order.
     */
    public static FieldSet extractFieldSet(Iterator fieldIterator, FieldFilter fieldFilter)
    {
        FieldSet fieldSet = new FieldSet();
        while (fieldIterator.hasNext())
        {
            Field field = (Field)fieldIterator.next();
            if (fieldFilter.include(field))
            {
                fieldSet = fieldSet.insert(field);
            }
        }
        return fieldSet;
    }
    
    /**
     * Complement of extractFieldSet: keeps the fields the filter rejects, in insertion order.
     */
    public static FieldSet removeFromFieldSet(FieldSet  sourceFieldSet, FieldFilter fieldFilter)
    {
        FieldSet fieldSet = new FieldSet();
        for (Iterator it = sourceFieldSet.insertOrderIterator(); it.hasNext();)
        {
            Field field = (Field)it.next();
            if (!fieldFilter.include(field))
            {
                fieldSet = fieldSet.insert(field);
            }
        }
        return fieldSet;
    }

    /** Filter used in extracting fields from a FieldSet. */
    public interface FieldFilter
    {
        boolean include(Field field);
    }
    
    /** Test for values in a specified set. */
    public abstract static class ArrayFilter implements FieldFilter
    {
        /**
         * Held by reference as given; the array is not copied.
         */
        final Object values[];
        
        public ArrayFilter(Object values[])
        {
            this.values = values;
        }

        public boolean include(Field field)
        {
            return ArrayUtilities.indexOf(values, getTestValue(field)) >= 0;
        }

        public abstract Object getTestValue(Field field);
    }

    // Filters defined explicitly here.
    public static final FieldFilter DISCRETE_TYPE_FILTER = new FieldFilter()
    {
        public boolean include(Field field)
        {
            return field.getFieldType().isDiscrete();
        }
    };
    public static final FieldFilter CONTINUOUS_TYPE_FILTER = new FieldFilter()
    {
        public boolean include(Field field)
        {
            return field.getFieldType().isContinuous();
        }
    };
    public static final FieldFilter TYPELESS_TYPE_FILTER = new FieldFilter()
    {
        public boolean include(Field field)
        {
            return field.getFieldType().isTypeless();
        }
    };
    
    /** Item of RB tree storing this stuff. */
    private static class FieldItem implements RBItemReplacement
    {
        final Field field;
        final int seqNo;

        FieldItem(Field field, int seqNo)
        {
            this.field = field;
            this.seqNo = seqNo;
        }

        public Comparable getKey()
        {
            return field.getName();
        }

        public RBItem getReplacement(RBItem item)
        {
            // The replacement keeps the sequence number of the item it replaces, so its insertion
            // position is kept.
            return new FieldItem(field, ((FieldItem)item).seqNo);
        }

        public boolean equals(Object other)
        {
            // Equality is by Field identity, not by name.
            return other != null && other instanceof FieldItem && ((FieldItem)other).field == this.field;
        }
    }

    /** Sorting item */
    private static class SortItem extends FieldItem
    {
        final CollationKey key;

        SortItem(FieldItem item, Collator coll)
        {
            super(item.field, item.seqNo);
            // The key is built from the display name, not the field name, so the order follows the
            // displayed labels.
            key = coll.getCollationKey(field.getDisplayName());
        }
    }

    /** Iterator wrapper. */
    private static class It implements Iterator
    {
        private final Iterator it;

        It(Iterator it)
        {
            this.it = it;
        }

        public boolean hasNext()
        {
            return it.hasNext();
        }

        public Object next()
        {
            return ((FieldItem)it.next()).field;
        }

        public void remove()
        {
            it.remove();
        }
    }

    /** Array based iterator. */
    private static class ArrayIt implements Iterator
    {
        private final RBItem[] items;
        private int index = 0;

        ArrayIt(RBItem[] items)
        {
            this.items = items;
        }

        public boolean hasNext()
        {
            return index < items.length;
        }

        public Object next()
        {
            try
            {
                // The index advances only after a successful read, so a failed next() leaves the
                // iterator at its end.
                Object value = ((FieldItem)items[index]).field;
                ++index;
                return value;
            }
            catch (IndexOutOfBoundsException exn)
            {
                throw new NoSuchElementException();
            }
        }

        public void remove()
        {
            throw new UnsupportedOperationException();
        }
    }

    /** Array based iterator in reverse order. */
    private static class RevArrayIt implements Iterator
    {
        private final RBItem[] items;
        private int index;
        
        RevArrayIt(RBItem[] items)
        {
            this.items = items;
            // Starts one past the last element because next() decrements before reading.
            this.index = items.length;
        }

        public boolean hasNext()
        {
            return index > 0;
        }

        public Object next()
        {
            try
            {
                --index;
                return ((FieldItem)items[index]).field;
            }
            catch (IndexOutOfBoundsException exn)
            {
                // Reset so hasNext() keeps returning false instead of the index going below zero.
                index = 0;
                throw new NoSuchElementException();
            }
        }

        public void remove()
        {
            throw new UnsupportedOperationException();
        }
    }
    
    private static final Comparator MEASURE_COMPARATOR = new Comparator()
    {
        public int compare(Object field1, Object field2)
        {
           // Default measure ordering uses CommonFieldType.compareTo on the two fields' types.
           return   ((Field)field1).getFieldType().compareTo(((Field)field2).getFieldType());
        }
    };
}
