/*
 * Order list tab that never sets orderState, so it requests orders with a null state.
 */
package com.lorravex.order.fragment;

public class AllOrderFragment extends OrderMenuFragment {
}
