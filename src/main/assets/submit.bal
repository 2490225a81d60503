panel1|PanelWrapper|root|
label1|LabelWrapper|panel1|سفارش جدید
back|LabelWrapper|panel1|→
edittext1|EditTextWrapper|root|
button1|ButtonWrapper|root|ثبت سفارش
label2|LabelWrapper|root|
label3|LabelWrapper|root|
