/*
 * Keeps an ordered list of saved places, each with an icon, in four key-value storages keyed by
 * item id, and publishes the loaded list through itemsLiveData. On construction every id found in
 * the location storage is loaded, sorted with TakeMeThereItemComparator, and its sequence recorded
 * in the in-memory order list, which from then on decides each item's position. Each change
 * through add or remove edits order first, then calls savePositions to rewrite the items whose
 * stored position differs from their index, and finally reloads all items into the LiveData.
 * loadItem rebuilds one item from all four storages and hands out a numeric id when none is
 * stored.
 */
package app.theme

import androidx.lifecycle.MutableLiveData
import de.talnolor.data.Location
import java.util.ArrayList
import java.util.Collections
import java.util.UUID

class TakeMeThereStore {
    companion object {
        /**
         * Key under which idStore keeps the last numeric id handed out; it shares idStore with the
         * per-item entries keyed by item id.
         */
        private const val KEY_CURRENT_ID = "TakeMeThereStore.current_id"

        /** The app's one store, which the dial screen and the favourites' editor share. */
        @JvmStatic
        val instance: TakeMeThereStore by lazy { TakeMeThereStore() }
    }

    /**
     * Holds icons that iconStore refers to by an index written as "@" followed by the index in
     * hex.
     */
    private val iconCache: IconCache
    val itemsLiveData: MutableLiveData<List<TakeMeThereItem>>
    private val locationStore: WidgetDataStorage
    private val iconStore: WidgetDataStorage
    private val positionStore: WidgetDataStorage
    private val idStore: WidgetDataStorage
    /**
     * Item ids in display order; an id's index here is the position that savePositions writes for
     * it.
     */
    private val order: MutableList<String>

    init {
        iconCache = WidgetStorageManager.createIconCache()
        itemsLiveData = MutableLiveData<List<TakeMeThereItem>>()
        MainConfig.instance.getInt("TAKEMETHERE_MAX_ITEM_COUNT", 5)
        locationStore = WidgetStorageManager.createStorage("takemethere_location")
        iconStore = WidgetStorageManager.createStorage("takemethere_icon")
        positionStore = WidgetStorageManager.createStorage("takemethere_position")
        idStore = WidgetStorageManager.createStorage("takemethere_id")
        
        val items = mutableListOf<TakeMeThereItem>()
        
        // Load items from storage
        val keys = locationStore.keys()
        // Only ids with a stored location yield an item, because loadItem returns null for the
        // rest.
        for (key in keys) {
            loadItem(key)?.let { items.add(it) }
        }
        
        // Sort items
        Collections.sort(items, TakeMeThereItemComparator())
        
        order = mutableListOf()
        for (item in items) {
            order.add(item.id)
        }
        
        // Stores positions that match the sorted indices, e.g. items stored at 0, 3 and 7 become
        // 0, 1 and 2.
        savePositions()
        // postValue, unlike setting value, may be called from any thread, so building the store is
        // not tied to the main thread.
        itemsLiveData.postValue(items)
    }

    /**
     * Walks order and rewrites only the items whose stored position differs from their index,
     * leaving the others untouched; for such an item the location, position, icon and id entries
     * are all written again.
     */
    fun savePositions() {
        for (position in 0..<order.size) {
            loadItem(order[position])?.let { item ->
                if (item.position != position) {
                    item.position = position
                    
                    val id = item.id
                    
                    // Store location
                    val locationJson = LocationSerializer.serialize(item.location, false)
                    locationStore.put(id, locationJson)
                    
                    // Store position
                    positionStore.put(id, item.position.toString())
                    
                    // Handle icon storage
                    val storedIcon = iconStore.get(id)
                    var iconIndex = 0
                    
                    // A value of "@" plus hex is a cache index, e.g. "@1a" gives 26; an unparsable
                    // value counts as 0, meaning no cache entry.
                    if (storedIcon != null && storedIcon.startsWith("@")) {
                        try {
                            iconIndex = storedIcon.substring(1).toInt(16)
                        } catch (e: NumberFormatException) {
                            iconIndex = 0
                        }
                    }
                    
                    if (iconIndex > 0) {
                        iconCache.touch(iconIndex)
                    }
                    
                    // The old icon entry is dropped before the new one is written, so an item with
                    // none of iconName, icon or iconKey ends up with no icon entry.
                    iconStore.remove(id)
                    
                    val iconName = item.iconName
                    val icon = item.icon
                    val iconKey = item.iconKey
                    // Precedence is the name as stored, then the icon via the cache as "@" plus
                    // hex index, then the key as "$" plus key; loadItem reads back the same
                    // prefixes.
                    when {
                        iconName != null -> iconStore.put(id, iconName)
                        icon != null -> {
                            val newIconIndex = iconCache.put(icon)
                            iconStore.put(id, "@" + Integer.toHexString(newIconIndex))
                        }
                        iconKey != null -> iconStore.put(id, "$" + iconKey)
                    }
                    
                    assignId(item)
                }
            }
        }
    }

    /**
     * Gives an item whose storedId is -1 the next value of a counter kept in idStore under
     * KEY_CURRENT_ID, then writes the item's numeric id in either case. A missing or unparsable
     * counter restarts at 0: no counter gives 0, a counter of "4" gives 5. Locking on the store
     * keeps two threads from reading the same counter value.
     */
    private fun assignId(item: TakeMeThereItem) {
        if (item.storedId == -1) {
            val currentId = synchronized(this) {
                val storedId = idStore.get(KEY_CURRENT_ID)
                var newId = 0
                
                try {
                    newId = Integer.parseInt(storedId) + 1
                } catch (e: NumberFormatException) {
                    // Use default newId = 0
                }
                
                idStore.put(KEY_CURRENT_ID, newId.toString())
                newId
            }
            item.storedId = currentId
        }
        
        idStore.put(item.id, item.storedId.toString())
    }

    /**
     * Reads every item from storage again, following order, and skips ids that no longer have a
     * stored location.
     */
    fun loadItems(): ArrayList<TakeMeThereItem> {
        val items = ArrayList<TakeMeThereItem>()
        
        for (position in 0..<order.size) {
            loadItem(order[position])?.let { item ->
                items.add(item)
            }
        }
        
        return items
    }

    /**
     * Returns null when the id has no stored location. A missing or unparsable numeric id calls
     * assignId, so loading an item can write to idStore.
     */
    fun loadItem(id: String): TakeMeThereItem? {
        val locationJson = locationStore.get(id)
        if (locationJson == null) {
            return null
        }
        
        val item = TakeMeThereItem()
        item.id = id
        
        var storedId = -1
        try {
            storedId = Integer.parseInt(idStore.get(id))
        } catch (e: NumberFormatException) {
            // Use default -1
        }
        
        if (storedId == -1) {
            assignId(item)
        } else {
            item.storedId = storedId
        }
        
        item.location = LocationParser.parse(locationStore.get(id))
        
        val iconValue = iconStore.get(id)
        var iconIndex = 0
        var iconKey: String? = null
        
        // An icon value is read as a cache index when it starts with "@", as a key when it starts
        // with "$", and otherwise as a plain name; a null value leaves iconName null.
        if (iconValue != null) {
            if (iconValue.startsWith("@")) {
                try {
                    iconIndex = iconValue.substring(1).toInt(16)
                } catch (e: NumberFormatException) {
                    // Ignore
                }
            }
            
            if (iconValue.startsWith("$")) {
                iconKey = iconValue.substring(1)
            }
        }
        
        when {
            iconIndex > 0 -> item.icon = iconCache.get(iconIndex)
            iconKey != null -> item.iconKey = iconKey
            else -> item.iconName = iconValue
        }
        
        val positionValue = positionStore.get(id)
        // With no stored position the item gets -1, which never equals an index, so the next
        // savePositions rewrites it.
        val position = positionValue?.toInt() ?: -1
        item.position = position
        
        return item
    }

    /** Adds a place as the last item. */
    fun add(location: Location) {
        // A fresh random UUID keys the new item, and its location is written before savePositions
        // so that loadItem can find it.
        val id = UUID.randomUUID().toString()
        locationStore.put(id, LocationSerializer.serialize(location, false))
        order.add(id)
        savePositions()
        // Sets value directly, which LiveData allows only on the main thread.
        itemsLiveData.value = loadItems()
    }

    /** Removes the item from every store; the items after it move up. */
    fun remove(id: String) {
        for (store in listOf(locationStore, iconStore, positionStore, idStore)) {
            store.remove(id)
        }
        // Every item after the removed id moves up one index, and savePositions rewrites just
        // those items.
        order.remove(id)
        savePositions()
        itemsLiveData.value = loadItems()
    }
}
