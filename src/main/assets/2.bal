panel1|PanelWrapper|root|
label1|LabelWrapper|panel1|پیگیری سفارشات
back|LabelWrapper|panel1|→
scrollview1|ScrollViewWrapper|root|
label2|LabelWrapper|root|
