/*
 * Recomputes a line item's derived price fields while the user types. The constructor stores the
 * fields, makes the inputs editable and the results read-only, seeds everything with zeros,
 * computes once, and then attaches one shared DocumentListener to the inputs so each edit reruns
 * synchronize. synchronize parses the inputs as BigDecimal and writes the discount total, net
 * price, extended price, tax and grand total as two-decimal text. setPriceWithTax later moves the
 * listener between the two price inputs.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ItemPriceSynchronizer extends Object {

	private JTextField qtyField = null;
	private JTextField priceField = null;
	private JTextField discountField = null;
	private JTextField discountTotalField = null;
	private JTextField netPriceField = null;
	private JTextField extPriceField = null;
	private JTextField taxRateField = null;
	private JTextField taxTotalField = null;
	private JTextField itemGrandTotalField = null;
	private JTextField priceWithTaxField = null;
	private boolean	initialized = false;
	private boolean priceWithTax = false;

	public ItemPriceSynchronizer(JTextField txtQty, JTextField txtPrice, JTextField txtDiscount, JTextField txtDiscountTotal,
			JTextField txtNetPrice, JTextField txtExtPrice, JTextField txtTaxRate, JTextField txtTaxTotal, JTextField txtItemGrandTotal)
	{
		this(txtQty, txtPrice, txtDiscount, txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal, null);
	}

	public ItemPriceSynchronizer(JTextField txtQty, JTextField txtPrice, JTextField txtDiscount, JTextField txtDiscountTotal,
			JTextField txtNetPrice, JTextField txtExtPrice, JTextField txtTaxRate, JTextField txtTaxTotal, JTextField txtItemGrandTotal,
			JTextField txtPriceWithTax)
	{
		this.qtyField = txtQty;
		this.priceField = txtPrice;
		this.discountField = txtDiscount;
		this.discountTotalField = txtDiscountTotal;
		this.netPriceField = txtNetPrice;
		this.extPriceField = txtExtPrice;
		this.taxRateField = txtTaxRate;
		this.taxTotalField = txtTaxTotal;
		this.itemGrandTotalField = txtItemGrandTotal;
		this.priceWithTaxField = txtPriceWithTax;

		setFieldEditable(txtQty,   true);
		// With a price-with-tax field present, the price field's editability is left as the caller
		// set it until setPriceWithTax runs.
		if (txtPriceWithTax == null)
			setFieldEditable(txtPrice, true);
		setFieldEditable(txtDiscount, true);
		setFieldEditable(txtTaxRate, true);

		setFieldEditable(txtDiscountTotal, false);
		setFieldEditable(txtNetPrice, false);
		setFieldEditable(txtExtPrice, false);
		setFieldEditable(txtTaxTotal, false);
		setFieldEditable(txtItemGrandTotal, false);

		//set initial value here
		qtyField.setText("0.0000");
		priceField.setText("0.0000");
		discountField.setText("0.0000");
		discountTotalField.setText("0.00");
		netPriceField.setText("0.00");
		extPriceField.setText("0.00");
		taxRateField.setText("0.0000");
		taxTotalField.setText("0.00");
		itemGrandTotalField.setText("0.00");

		synchronize();

		// priceWithTax is still false at this point, so the price field always gets the listener
		// here and the price-with-tax field does not.
		if(!priceWithTax || txtPriceWithTax == null)
			txtPrice.getDocument().addDocumentListener(documentListener);
		txtQty.getDocument().addDocumentListener(documentListener);
		txtDiscount.getDocument().addDocumentListener(documentListener);
		txtTaxRate.getDocument().addDocumentListener(documentListener);

		if(txtPriceWithTax != null && priceWithTax)
			txtPriceWithTax.getDocument().addDocumentListener(documentListener);
	}

	//guards against re-entry while the computed fields are being written
	private boolean updating = false;

   /**
    * Field initializers run before the constructor body regardless of where they appear in the
    * source, so this listener and updating are ready when the constructor uses them.
    */
   private DocumentListener documentListener = new DocumentListener()
   {
      @Override
	public void insertUpdate(DocumentEvent e)
      {
         synchronize();
      }

      @Override
	public void removeUpdate(DocumentEvent e)
      {
         synchronize();
      }

      @Override
	public void changedUpdate(DocumentEvent e)
      {
         synchronize();
      }
   };

   private BigDecimal parseAmount(JTextField field)
	{
		// "1,234.50" parses as 1234.50. Empty or non-numeric text becomes zero, so a field cleared
		// mid-edit gives zero totals instead of an error.
		String s = field.getText().trim().replaceAll(",", "");
		try
		{
			return new BigDecimal(s);
		}
		catch(NumberFormatException e)
		{
			return BigDecimal.ZERO;
		}
	}

	private void synchronize()
	{
		// Ignores nested calls made while results are being written. The flag is cleared at the
		// end and on the early return below.
		if(updating) return;

		updating = true;
		if (priceWithTaxField == null)
		{
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = parseAmount(qtyField);
			BigDecimal price = parseAmount(priceField);
			// Percentages become fractions. Division by 100 always terminates, so divide without a
			// MathContext cannot throw here.
			BigDecimal discount = parseAmount(discountField).divide(HUNDRED);
			BigDecimal taxRate = parseAmount(taxRateField).divide(HUNDRED);

			// Example: qty 3, price 10, discount 10, tax 5 gives net price 9, subtotal 30.00,
			// discount total 3.00, extended price 27.00, tax 1.35 and grand total 28.35.
			BigDecimal netPrice = price.multiply(BigDecimal.ONE.subtract(discount));
			BigDecimal subTotal = qty.multiply(price).setScale(2, RoundingMode.HALF_UP);
			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, RoundingMode.HALF_UP);

			BigDecimal extPrice = subTotal.subtract(discountTotal);
			// Tax is computed from the unrounded discounted amount, not from extPrice. So it can
			// differ by a cent from applying the rate to the rounded extended price.
			BigDecimal taxTotal = qty.multiply(price).multiply(BigDecimal.ONE.subtract(discount)).
			        multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
			BigDecimal itemGrandTotal = extPrice.add(taxTotal);

			discountTotalField.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
			netPriceField.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
			extPriceField.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
			taxTotalField.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
			itemGrandTotalField.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
		}
		else
		{
			if (priceWithTax) //price is entered inclusive of tax
			{
				final BigDecimal HUNDRED = BigDecimal.valueOf(100);
				BigDecimal qty = parseAmount(qtyField);
				BigDecimal priceWithTax = parseAmount(priceWithTaxField);
				BigDecimal discount = parseAmount(discountField).divide(HUNDRED);
				BigDecimal taxRate = parseAmount(taxRateField).divide(HUNDRED);

				// A rate of -100 makes the divisor zero. updating is cleared before returning so
				// that later edits still recompute.
				if(BigDecimal.ONE.add(taxRate).compareTo(BigDecimal.ZERO) == 0)
				{
					updating = false;
					return;
				}
			}
			else //price is entered exclusive of tax
			{
				final BigDecimal HUNDRED = BigDecimal.valueOf(100);
				BigDecimal qty = parseAmount(qtyField);
				BigDecimal discount = parseAmount(discountField).divide(HUNDRED);
				BigDecimal taxRate = parseAmount(taxRateField).divide(HUNDRED);
				BigDecimal price = parseAmount(priceField);

				BigDecimal netPrice = price.multiply(BigDecimal.ONE.subtract(discount));
				BigDecimal priceWithTax = netPrice.multiply(BigDecimal.ONE.add(taxRate));

				BigDecimal subTotal = qty.multiply(price).setScale(2, RoundingMode.HALF_UP);
				BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, RoundingMode.HALF_UP);
				BigDecimal extPrice = subTotal.subtract(discountTotal);
				BigDecimal taxTotal = qty.multiply(price).multiply(BigDecimal.ONE.subtract(discount)).
				        multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
				BigDecimal itemGrandTotal = extPrice.add(taxTotal);

				discountTotalField.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
				netPriceField.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
				extPriceField.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
				taxTotalField.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
				itemGrandTotalField.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
				priceWithTaxField.setText(ClientUtil.getNumberStringWithTwoDigits(priceWithTax));
			}
		}
		updating = false;
	}

	/**
	 * Chooses which price input triggers recalculation and which one is editable. Removing the
	 * listener from both documents first means repeated calls leave it on only one. Nothing is
	 * recomputed here; results update on the next edit.
	 */
	public void setPriceWithTax(boolean priceWithTax)
	{
		this.priceWithTax = priceWithTax;
		if (priceWithTaxField != null)
			priceWithTaxField.getDocument().removeDocumentListener(documentListener);
		priceField.getDocument().removeDocumentListener(documentListener);
		if(priceWithTaxField != null && this.priceWithTax)
		{
			priceWithTaxField.getDocument().addDocumentListener(documentListener);
			priceWithTaxField.setEditable(this.priceWithTax);
			priceWithTaxField.setBackground(qtyField.getBackground());
			// The price input that becomes read-only takes the background of taxTotalField, a
			// read-only result, so it matches the computed fields.
			priceField.setBackground(taxTotalField.getBackground());
			priceField.setEditable(!this.priceWithTax);
		}
		else
		{
			priceField.getDocument().addDocumentListener(documentListener);
			priceField.setEditable(!this.priceWithTax);
			priceField.setBackground(qtyField.getBackground());
			if (priceWithTaxField != null)
			{
				priceWithTaxField.setBackground(taxTotalField.getBackground());
				priceWithTaxField.setEditable(this.priceWithTax);
			}
		}
	}
	private void setFieldEditable(JTextField field, boolean editable)
	{
		if (field != null)
		{
			field.setEditable(editable);
		}
	}
}
