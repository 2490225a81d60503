panel1|PanelWrapper|root|
label1|LabelWrapper|panel1|ثبت سفارش
back|LabelWrapper|panel1|→
label2|LabelWrapper|root|
label3|LabelWrapper|root|
pnltext|PanelWrapper|root|
ictext|LabelWrapper|pnltext|🔗
text|EditTextWrapper|pnltext|
acbutton1|ButtonWrapper|root|ثبت
