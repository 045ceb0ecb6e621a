/*
 * Plain holder pairing a product id with its purchase time as a Long.
 */
package com.daldelia.aclick.utils

class ProductPurchase(val productId:String, val purchaseTime:Long) {
}
