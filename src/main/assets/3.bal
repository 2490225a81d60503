panel1|PanelWrapper|root|
label1|LabelWrapper|panel1|قوانین و مقررات
back|LabelWrapper|panel1|→
panel2|PanelWrapper|root|
scrollview1|ScrollViewWrapper|panel2|
acbutton1|ButtonWrapper|panel2|قوانین را می پذیرم
