/*
 * Shows a horizontal strip of categories above a two-column product grid, with floating buttons
 * that open the cart screen and the sell-products screen. onCreateView inflates the layout and
 * binds the views through ButterKnife, keeping the Unbinder. onActivityCreated runs after that,
 * sets up both lists and fills their adapters with blank models. onDestroyView releases the
 * bindings, so the bound views are usable only between those two calls.
 */
package com.torrimex.photography.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torrimex.photography.R;
import com.torrimex.photography.activities.CartActivity;
import com.torrimex.photography.activities.SellProducts;
import com.torrimex.photography.adapters.CategoryAdapter;
import com.torrimex.photography.adapters.ShopProdcutAdapter;
import com.torrimex.photography.models.CategoryModel;
import com.torrimex.photography.models.ShopModel;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment implements CategoryAdapter.OnCatClick {
    /**
     * This field is filled by bind in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.recycler_protigraphy)
    RecyclerView recyclerProtigraphy;
    @BindView(R.id.floating_cart)
    FloatingActionButton floatingCart;
    @BindView(R.id.floating_addProduct)
    FloatingActionButton floatingAddProduct;
    /**
     * Comes from ButterKnife.bind and is used once in onDestroyView; a second unbind on the same
     * object throws.
     */
    Unbinder unbinder;
    ShopProdcutAdapter adapter;
    List<ShopModel> shopModelList;
    CategoryAdapter catAdapter;
    List<CategoryModel> listCate;

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null object with no keys.
     */
    public static ShopFragment newInstance() {

        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // With two columns, the ten items below fill five rows.
        recyclerProtigraphy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShopProdcutAdapter(getActivity());
        shopModelList = new ArrayList<>();
        // Ten ShopModel objects with all fields left at their defaults give the grid ten cells
        // without any product data.
        for (int i = 0; i < 10; i++) {
            shopModelList.add(new ShopModel());
        }
        adapter.addData(shopModelList);
        recyclerProtigraphy.setAdapter(adapter);

        catAdapter = new CategoryAdapter();
        // The list is horizontal and not reversed, so the categories scroll from left to right.
        recyclerTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTop.setAdapter(catAdapter);
        // Six blank CategoryModel entries are passed to the adapter after it is attached to the
        // RecyclerView.
        listCate = new ArrayList<>();
        listCate.add(new CategoryModel());
        listCate.add(new CategoryModel());
        listCate.add(new CategoryModel());
        listCate.add(new CategoryModel());
        listCate.add(new CategoryModel());
        listCate.add(new CategoryModel());
        catAdapter.addListData(listCate);
    }


    @Override
    public void onClick(int position) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes both button listeners, so no bound view may be
        // used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.floating_cart, R.id.floating_addProduct})
    public void onViewClicked(View view) {
        // Any id other than the two bound buttons matches no case and does nothing.
        switch (view.getId()) {
            case R.id.floating_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
            case R.id.floating_addProduct:
                startActivity(new Intent(getActivity(), SellProducts.class));
                break;
        }
    }
}
