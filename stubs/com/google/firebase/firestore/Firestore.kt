// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): a small
// working in-memory store, one per process, with the members this app calls. Writes apply at once;
// Task results and snapshot listeners reach their callers on the main thread, as the real
// client's do. Numbers read back as Long (or Double), arrays as ArrayList.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val watches = ArrayList<Watch<*>>()
    /**
     * Only stored here: persistence is never applied, and the settings can be replaced at any
     * time, unlike Firestore, which throws IllegalStateException once the instance has been used.
     */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    /** Empties the store and drops every listener, so that a test starts from nothing. */
    fun clear() {
        collections.clear()
        watches.clear()
    }

    internal fun documents(path: String) = collections.getOrPut(path) { LinkedHashMap() }

    internal fun written() = watches.toList().forEach { it.post() }

    internal fun <T> watch(read: () -> T, listener: EventListener<T>): ListenerRegistration {
        val watch = Watch(read, listener)
        watches += watch
        watch.post()
        return ListenerRegistration {
            watch.removed = true
            watches -= watch
        }
    }

    /** Delivers the current state, and afterwards each state that differs from the last one. */
    private class Watch<T>(val read: () -> T, val listener: EventListener<T>) {
        var removed = false
        private var last: T? = null

        fun post() {
            Handler(Looper.getMainLooper()).post {
                if (!removed) {
                    val now = read()
                    if (now != last) {
                        last = now
                        listener.onEvent(now, null)
                    }
                }
            }
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseFirestoreSettings private constructor(val isPersistenceEnabled: Boolean) {
    class Builder {
        private var persistenceEnabled = true

        fun setPersistenceEnabled(value: Boolean) = apply { persistenceEnabled = value }

        fun build() = FirebaseFirestoreSettings(persistenceEnabled)
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long = Long.MAX_VALUE,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?) =
        Query(db, path, filters + (field to normalize(value)), orders, limit)

    fun orderBy(field: String, direction: Direction) =
        Query(db, path, filters, orders + (field to direction), limit)

    fun limit(limit: Long) = Query(db, path, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) = db.watch(::snapshot, listener)

    private fun snapshot(): QuerySnapshot {
        // Equality here is Kotlin's, so a stored Long 1 does not match a Double 1.0, unlike
        // Firestore, which compares numbers by value.
        val matching = db.documents(path).filter { (_, data) ->
            filters.all { (field, value) -> data.containsKey(field) && data[field] == value } &&
                orders.all { (field, _) -> data.containsKey(field) }
        }
        // Ties keep the order in which documents were first written, where Firestore breaks ties
        // by document ID.
        val sorted = matching.entries.sortedWith { a, b ->
            orders.asSequence().map { (field, direction) ->
                val order = compare(a.value[field], b.value[field])
                if (direction == Direction.DESCENDING) -order else order
            }.firstOrNull { it != 0 } ?: 0
        }
        return QuerySnapshot(sorted.take(minOf(limit, Int.MAX_VALUE.toLong()).toInt())
            .map { DocumentSnapshot(it.key, it.value) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun compare(a: Any?, b: Any?): Int = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        // Values of different types compare as equal here, where Firestore orders them by type.
        a is Comparable<*> && b != null && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
        else -> 0
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(documentPath: String) = DocumentReference(db, path, documentPath)
}

class DocumentReference internal constructor(
    private val db: FirebaseFirestore,
    private val path: String,
    val id: String,
) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        db.documents(path)[id] = applied(emptyMap(), data as Map<String, Any?>)
        db.written()
        return Tasks.forResult(null)
    }

    fun update(data: Map<String, Any?>): Task<Void> {
        val old = db.documents(path)[id]
            ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $path/$id"))
        db.documents(path)[id] = applied(old, data)
        db.written()
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        update(mapOf(field to value) + moreFieldsAndValues.toList().chunked(2).associate { it[0] as String to it[1] })

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = db.watch(::snapshot, listener)

    private fun snapshot() = DocumentSnapshot(id, db.documents(path)[id])

    /**
     * Field names are taken whole, so "a.b" is one top-level key here, where Firestore's update
     * reads it as a nested path.
     */
    private fun applied(old: Map<String, Any?>, data: Map<String, Any?>): Map<String, Any?> {
        val new = LinkedHashMap(old)
        for ((field, value) in data) {
            when (value) {
                is FieldValue.Delete -> new.remove(field)
                is FieldValue.ServerTimestamp -> new[field] = Timestamp.now()
                is FieldValue.Increment -> new[field] = value.addTo(new[field])
                is FieldValue.ArrayUnion -> new[field] = ArrayList((new[field] as? List<*>).orEmpty()).apply {
                    value.elements.forEach { if (!contains(it)) add(it) }
                }
                else -> new[field] = normalize(value)
            }
        }
        return new
    }
}

data class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun exists() = data != null

    fun get(field: String): Any? = data?.get(field).let { if (it is List<*>) ArrayList(it) else it }

    fun getString(field: String) = get(field) as String?
}

data class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    val isEmpty get() = documents.isEmpty()
}

abstract class FieldValue internal constructor() {
    internal object Delete : FieldValue()
    internal object ServerTimestamp : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class Increment(private val by: Number) : FieldValue() {
        fun addTo(old: Any?): Number = when {
            old !is Number -> by
            old is Double || by is Double -> old.toDouble() + by.toDouble()
            else -> old.toLong() + by.toLong()
        }
    }

    companion object {
        @JvmStatic
        fun delete(): FieldValue = Delete

        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestamp

        @JvmStatic
        fun increment(l: Long): FieldValue = Increment(l)

        @JvmStatic
        fun increment(d: Double): FieldValue = Increment(d)

        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map(::normalize))
    }
}

private fun normalize(value: Any?): Any? = when (value) {
    is Int, is Short, is Byte -> (value as Number).toLong()
    is Float -> value.toDouble()
    is List<*> -> ArrayList(value.map(::normalize))
    is Map<*, *> -> value.mapValues { normalize(it.value) }
    else -> value
}
